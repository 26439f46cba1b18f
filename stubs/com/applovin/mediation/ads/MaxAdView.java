// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): a banner view.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void loadAd() { MaxStandIn.load(adUnitId, listener, () -> { }); }
    public void destroy() { listener = null; }
}
