/*
 * Reports native banner load results to an optional OnAdsManagerListener after AdLoadCallback's
 * own handling runs; the error text is passed on unchanged.
 */
package com.garlevan.statussaver.ads

import unnamed.AdLoadCallback

class NativeBannerLoadListener(private val callback: OnAdsManagerListener?) : AdLoadCallback() {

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
