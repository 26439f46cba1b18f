// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): the events of any ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
