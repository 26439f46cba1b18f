/*
 * True only when the default locale exactly equals Locale.US.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Locale;

public final class UsLocaleChecker {
    public static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }
}
