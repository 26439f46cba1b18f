// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// debug logging.
package com.google.android.ads.consent.util;

import android.util.Log;

public class LogDebug {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
