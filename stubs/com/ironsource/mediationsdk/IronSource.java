// Stand-in for the ironSource mediation SDK (not served; ad services are not rebuilt): the SDK's entry point. After init with an app key,
// a banner and the interstitial load when their placement is set and fail when it is not; a
// ready interstitial shows, then closes.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {}

    private static boolean isSet(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    /**
     * This only keeps the key and ignores the requested ad units, whereas the SDK starts them.
     */
    public static void init(Activity activity, String key, AD_UNIT... units) { appKey = key; }
    public static void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }
    /**
     * Both listeners are dropped, so rewarded-video and offerwall events never arrive, unlike the
     * SDK, which keeps and calls them.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {}
    public static void setOfferwallListener(OfferwallListener listener) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        banner.placementName = placement;
        MAIN.post(() -> {
            if (banner.listener == null) return;
            if (isSet(appKey) && isSet(placement)) banner.listener.onBannerAdLoaded();
            else banner.listener.onBannerAdLoadFailed(new IronSourceError("Not initialised or no placement"));
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) { banner.listener = null; }

    public static void loadInterstitial() {
        MAIN.post(() -> {
            interstitialReady = isSet(appKey);
            if (interstitialListener == null) return;
            if (interstitialReady) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("Not initialised"));
        });
    }

    public static boolean isInterstitialReady() { return interstitialReady; }

    /**
     * The placement argument is ignored here.
     */
    public static void showInterstitial(String placement) {
        if (!interstitialReady || interstitialListener == null) return;
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }
}
