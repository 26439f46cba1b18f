/*
 * Bridges an AdLoadCallback to OnAdsManagerListener: the base class handling runs first, then load
 * success or failure is reported to the optional callback.
 */
package com.garlevan.statussaver.ads

import unnamed.AdLoadCallback

class BannerLoadListener(private val callback: OnAdsManagerListener?) : AdLoadCallback() {

    override fun onAdFailedToLoad(error: String?) {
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
