// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): a rewarded ad, one per unit id.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) INSTANCES.put(adUnitId, ad = new MaxRewardedAd(adUnitId));
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }
    public void loadAd() { MaxStandIn.load(adUnitId, listener, () -> ready = true); }
    public boolean isReady() { return ready; }

    public void showAd() {
        if (!ready || listener == null) return;
        ready = false;
        listener.onRewardedVideoStarted(MaxStandIn.ad(adUnitId));
        listener.onRewardedVideoCompleted(MaxStandIn.ad(adUnitId));
        // No network configures a reward here, so the reward has no label and no amount.
        listener.onUserRewarded(MaxStandIn.ad(adUnitId), new com.applovin.mediation.MaxReward() {
            public String getLabel() { return null; }
            public int getAmount() { return 0; }
        });
        MaxStandIn.show(adUnitId, listener);
    }
}
