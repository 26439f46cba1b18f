// Stand-in for Google Mobile Ads (not served): events of a banner or native ad, with the two
// callbacks that versions before 20 also had.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    /** Reports the failure to listeners of either API version. */
    public void onAdFailedToLoad(LoadAdError error) { onAdFailedToLoad(error.getCode()); }
    /** Before version 20: the failure as an error code. */
    public void onAdFailedToLoad(int errorCode) {}
    /** Before version 20: a click took the user out of the app. */
    public void onAdLeftApplication() {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
