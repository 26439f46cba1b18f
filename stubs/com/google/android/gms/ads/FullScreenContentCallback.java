// Stand-in for Google Mobile Ads (not served): events of a full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdShowedFullScreenContent() {}
    public void onAdImpression() {}
    public void onAdClicked() {}

    /** How every stand-in full-screen ad runs: shown, then closed at once. */
    public static void showAndClose(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Every stand-in load answers as the SDK does: on the main thread, after the load call returns. */
    public static void later(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }

    /** How every stand-in ad unit loads: one with no id (an unread hidden id) fails. */
    public static LoadAdError checkUnit(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() || adUnitId.equals("null")
                ? new LoadAdError(1, "No ad unit id", "stand-in") : null;
    }
}
