/*
 * Forwards ad event callbacks for clicks, loads and errors to an optional OnAdsManagerListener and
 * drops impressions.
 */
package com.garlevan.statussaver.ads

import unnamed.AdEventListener

class BannerEventListener(private val callback: OnAdsManagerListener?) : AdEventListener {

    override fun onAdClicked() {
        if (callback != null) {
            callback!!.onAdClicked()
        }
    }

    override fun onAdLoaded() {
        if (this.callback != null) {
            this.callback!!.onAdLoaded()
        }
    }

    /**
     * The error text is passed on unchanged, without the prefix that the banner state listeners
     * add.
     */
    override fun onError(error: String) {
        if (this.callback != null) {
            this.callback!!.onAdLoadFailed(error)
        }
    }

    override fun onLoggingImpression() {}
}
