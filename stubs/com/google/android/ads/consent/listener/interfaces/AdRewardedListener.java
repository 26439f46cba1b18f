// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// the events of a rewarded video.
package com.google.android.ads.consent.listener.interfaces;

import com.google.android.gms.ads.reward.RewardItem;

public interface AdRewardedListener {
    void onRewarded(RewardItem rewardItem);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdFailedToLoad(int errorCode);
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoCompleted();
    void onRewardedVideoStarted();
}
