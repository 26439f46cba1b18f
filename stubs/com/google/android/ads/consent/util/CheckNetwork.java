// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// whether the device has a connected network.
package com.google.android.ads.consent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {
    private final Context context;

    private CheckNetwork(Context context) {
        this.context = context;
    }

    public static CheckNetwork getInstance(Context context) {
        return new CheckNetwork(context);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
