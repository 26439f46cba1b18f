/*
 * Forwards native banner clicks, loads and errors to an optional OnAdsManagerListener; media
 * downloads and impressions are ignored.
 */
package com.garlevan.statussaver.ads

import android.view.View
import unnamed.NativeAdCallback

class NativeBannerEventListener(private val callback: OnAdsManagerListener?) : NativeAdCallback{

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
     * Unlike NativeAdEventListener, this does not pass the call-to-action view on to the callback.
     */
    fun onCallActionClicked(view: View?) {
    }

    override fun onError(error: String?) {
        if (this.callback != null) {
            this.callback.onAdLoadFailed(error)
        }
    }

    override fun onLoggingImpression() {}
    override fun onMediaDownloaded() {}
}
