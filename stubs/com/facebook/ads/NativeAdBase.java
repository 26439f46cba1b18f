// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a native
// ad. No network serves its content here, so it has no texts and no call to action.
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
    public String getAdvertiserName() { return null; }
    public String getSponsoredTranslation() { return null; }
    public String getAdSocialContext() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdCallToAction() { return null; }
    public boolean hasCallToAction() { return false; }
}
