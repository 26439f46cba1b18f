/*
 * Adapts a banner ad listener to OnAdsManagerListener, forwarding only load success and load
 * failure to the optional callback and ignoring clicks and screen events.
 */
package com.garlevan.statussaver.ads

import unnamed.BannerAdListener

class BannerAdStateListener(private val callback: OnAdsManagerListener?) : BannerAdListener {

    override fun onBannerAdClicked() {}

    override fun onBannerAdLeftApplication() {}

    /**
     * The error gets a fixed prefix before it is forwarded, so a null error still yields text, for
     * example Failed to load ad : null.
     */
    override fun onBannerAdLoadFailed(error: String?) {
        if (callback != null) {
            callback.onAdLoadFailed("Failed to load ad : $error")
        }
    }

    override fun onBannerAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded()
        }
    }

    override fun onBannerAdScreenDismissed() {}

    override fun onBannerAdScreenPresented() {}
}
