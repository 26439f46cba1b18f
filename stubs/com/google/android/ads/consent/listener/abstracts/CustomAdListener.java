// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// the events of one ad, each empty until overridden.
package com.google.android.ads.consent.listener.abstracts;

public abstract class CustomAdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdImpression() {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
