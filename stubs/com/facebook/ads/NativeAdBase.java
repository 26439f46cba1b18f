// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): what a native ad shows: fixed stand-in texts once it
// has loaded.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private boolean loaded;

    NativeAdBase(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public boolean isAdLoaded() { return loaded; }
    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() { return new LoadAdConfig.Builder<>(); }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        NativeAdListener listener = config.listener;
        StandIn.load(this, listener, () -> loaded = true);
    }

    public void downloadMedia() {}
    public void unregisterView() {}
    public String getAdvertiserName() { return loaded ? "Advertiser" : null; }
    public String getSponsoredTranslation() { return loaded ? "Sponsored" : null; }
    public String getAdSocialContext() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdCallToAction() { return loaded ? "Install" : null; }
    public boolean hasCallToAction() { return loaded; }
}
