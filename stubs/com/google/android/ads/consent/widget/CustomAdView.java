// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// a layout that holds a banner and loads it on request.
package com.google.android.ads.consent.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class CustomAdView extends RelativeLayout {
    private String adUnitId;

    public CustomAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, String adUnitId, AdSize adSize) {
        setAdUnitId(adUnitId);
        PublisherAdView banner = new PublisherAdView(getContext());
        banner.setAdUnitId(this.adUnitId);
        banner.setAdSize(adSize);
        removeAllViews();
        addView(banner);
        banner.loadAd(request);
    }
}
