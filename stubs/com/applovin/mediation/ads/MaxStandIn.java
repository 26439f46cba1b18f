// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): what its ads share. A load succeeds when the ad has a
// unit id and fails when it has none; a full-screen ad that is ready reports shown, then hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class MaxStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MaxStandIn() {}

    /** Loads later on the main thread: [onLoaded] runs before the listener hears of it. */
    static void load(final String adUnitId, final MaxAdListener listener, final Runnable onLoaded) {
        final boolean loaded = adUnitId != null && !adUnitId.isEmpty() && !adUnitId.equals("null");
        MAIN.post(() -> {
            if (loaded) onLoaded.run();
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(ad(adUnitId));
            else listener.onAdLoadFailed(adUnitId, () -> "No fill: no ad unit id");
        });
    }

    static void show(String adUnitId, MaxAdListener listener) {
        if (listener == null) return;
        listener.onAdDisplayed(ad(adUnitId));
        listener.onAdHidden(ad(adUnitId));
    }

    static MaxAd ad(final String adUnitId) {
        return () -> adUnitId;
    }
}
