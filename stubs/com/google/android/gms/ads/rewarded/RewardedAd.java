// Stand-in for Google Mobile Ads (not served): a rewarded ad that loads when it has a unit id;
// on show it reports shown, earns one "reward", and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        FullScreenContentCallback.later(() -> {
            LoadAdError error = FullScreenContentCallback.checkUnit(adUnitId);
            if (error == null) loadCallback.onAdLoaded(new RewardedAd());
            else loadCallback.onAdFailedToLoad(error);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        // No network configures a reward here, so the reward has no type and no amount.
        if (listener != null) listener.onUserEarnedReward(new RewardItem() {
            public int getAmount() { return 0; }
            public String getType() { return null; }
        });
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
