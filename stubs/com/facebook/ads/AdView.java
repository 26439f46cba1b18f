// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a banner view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() { return new LoadAdConfig.Builder<>(); }
    public void loadAd(LoadAdConfig<AdListener> config) { StandIn.load(this, config.listener, () -> { }); }
    public void destroy() {}
}
