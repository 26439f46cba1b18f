// Stand-in for the SafeDK ad-monitoring SDK (not served): its log call writes to Android's log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String... parts) {
        Log.d("SafeDK", String.join(" ", parts));
    }
}
