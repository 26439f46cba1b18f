// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): an interstitial.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void loadAd() { MaxStandIn.load(adUnitId, listener, () -> ready = true); }
    public boolean isReady() { return ready; }

    public void showAd() {
        if (!ready) return;
        ready = false;
        MaxStandIn.show(adUnitId, listener);
    }
}
