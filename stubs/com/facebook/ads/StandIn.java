// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): what its ads share. A load succeeds when the placement
// id is set and fails when it is not; the listener hears on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    static boolean isSet(String id) {
        return id != null && !id.isEmpty() && !id.equals("null") && !id.endsWith("#null");
    }

    static void load(Ad ad, AdListener listener, Runnable onLoaded) {
        MAIN.post(() -> {
            boolean loaded = isSet(ad.getPlacementId());
            if (loaded) onLoaded.run();
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(ad);
            else listener.onError(ad, new AdError("No fill: no placement id"));
        });
    }
}
