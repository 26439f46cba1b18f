// Stand-in for Google Mobile Ads before version 20 (not served): an interstitial bound to a
// context that loads when it has a unit id, and on show reports opened and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public boolean isLoaded() { return loaded; }

    /** The load reports back on the next main-loop turn, so a listener set after loadAd hears it. */
    public void loadAd(AdRequest request) {
        FullScreenContentCallback.later(() -> {
            LoadAdError error = FullScreenContentCallback.checkUnit(adUnitId);
            loaded = error == null;
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(error);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        com.google.android.gms.ads.interstitial.InterstitialAd.shown++;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        }
    }
}
