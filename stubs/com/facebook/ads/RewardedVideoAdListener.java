// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a rewarded video's events.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
