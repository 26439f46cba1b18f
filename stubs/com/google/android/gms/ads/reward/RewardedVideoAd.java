// Stand-in for Google Mobile Ads before version 20 (not served): a rewarded video that loads
// when it has a unit id; on show it plays through and earns a reward with no type or amount,
// since no network configures one here.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(String adUnitId, AdRequest request) {
        FullScreenContentCallback.later(() -> {
            loaded = FullScreenContentCallback.checkUnit(adUnitId) == null;
            if (listener == null) return;
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(1);
        });
    }

    public void show() {
        if (!loaded || listener == null) return;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
            public String getType() { return null; }
            public int getAmount() { return 0; }
        });
        listener.onRewardedVideoAdClosed();
    }
}
