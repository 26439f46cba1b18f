// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// ad counters kept per key in shared preferences.
package com.google.android.ads.consent.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdvertisePreferences {
    private final SharedPreferences preferences;

    public AdvertisePreferences(Context context) {
        preferences = context.getSharedPreferences("advertise_preferences", Context.MODE_PRIVATE);
    }

    public void setAdCountPref(String key, Integer count) {
        preferences.edit().putInt(key, count).apply();
    }

    public int getAdCountPref(String key) {
        return preferences.getInt(key, 0);
    }
}
