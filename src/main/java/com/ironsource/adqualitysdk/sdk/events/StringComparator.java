/*
 * Orders two objects by casting both to String and delegating to StringUtils.compareStrings;
 * non-strings throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Comparator;

/** String comparator implementation */
final class StringComparator implements Comparator {

    public StringComparator() {
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return StringUtils.compareStrings((String) obj1, (String) obj2);
    }
}
