// Stand-in for the ironSource mediation SDK (not served; ad services are not rebuilt): a banner view.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;
    String placementName;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) { super(activity); }

    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    /** The placement that the banner was loaded for. */
    public String getPlacementName() { return placementName; }
}
