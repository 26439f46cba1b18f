// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// called when the caller may go on, after an ad or without one.
package com.google.android.ads.consent.listener.interfaces;

public interface AdAsyncCallback {
    void onNext();
}
