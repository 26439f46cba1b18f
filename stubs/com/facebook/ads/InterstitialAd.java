// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a full-screen ad; a loaded one shows, then closes.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public boolean isAdLoaded() { return loaded; }
    public LoadAdConfig.Builder<InterstitialAdListener> buildLoadAdConfig() { return new LoadAdConfig.Builder<>(); }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        StandIn.load(this, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded || listener == null) return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
