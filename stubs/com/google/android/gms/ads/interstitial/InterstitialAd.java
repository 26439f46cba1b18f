// Stand-in for Google Mobile Ads (not served): an interstitial that loads when it has a unit id,
// and on show reports shown and closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    /** How many times an interstitial was shown in this process, for tries and tests. */
    public static int shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        FullScreenContentCallback.later(() -> {
            LoadAdError error = FullScreenContentCallback.checkUnit(adUnitId);
            if (error == null) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(error);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void show(Activity activity) {
        shown++;
        FullScreenContentCallback.showAndClose(callback);
    }
}
