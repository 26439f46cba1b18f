/*
 * Extends AdMobNativeListener so that load results are also reported to an optional
 * OnAdsManagerListener, after the base handling has run.
 */
package com.garlevan.statussaver.ads

import unnamed.AdMobNativeListener

class NativeAdLoadListener(private val callback: OnAdsManagerListener?) : AdMobNativeListener() {

    /**
     * The error string reaches the callback unchanged, with no prefix added.
     */
    override fun onAdFailedToLoad(error: String) {
        super.onAdFailedToLoad(error)
        if (callback != null) {
            callback.onAdLoadFailed(error)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        if (callback != null) {
            callback.onAdLoaded()
        }
    }
}
