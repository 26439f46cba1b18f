/*
 * Forwards native ad callbacks to an optional OnAdsManagerListener. Errors map to onAdLoadFailed,
 * and a finished media download maps to onAdVideoEnded(true).
 */
package com.garlevan.statussaver.ads

import android.view.View
import unnamed.NativeAdCallback

class NativeAdEventListener(private val callback: OnAdsManagerListener?) : NativeAdCallback {

    override fun onAdClicked() {
        if (callback != null) {
            callback.onAdClicked()
        }
    }

    override fun onAdLoaded() {
        if (this.callback != null) {
            this.callback.onAdLoaded()
        }
    }

    /**
     * This is not an interface override, so callers must invoke it directly to pass the clicked
     * call-to-action view on.
     */
    fun onCallActionClicked(view: View?) {
        if (callback != null) {
            callback.onCallActionClicked(view)
        }
    }

    override fun onError(error: String?) {
        if (this.callback != null) {
            this.callback.onAdLoadFailed(error)
        }
    }

    override fun onLoggingImpression() {}
    override fun onMediaDownloaded() {
        if (callback != null) {
            callback.onAdVideoEnded(true)
        }
    }
}
