/*
 * Relays each AppLovin MAX banner view event one to one to an optional OnAdsManagerListener and
 * drops the MaxAd argument. Errors are reduced to their message text before forwarding, so callers
 * receive only a string that describes the failure.
 */
package com.garlevan.statussaver.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class MaxBannerListener(private val listener: OnAdsManagerListener?) : MaxAdViewAdListener {

    override fun onAdClicked(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdClicked()
        }
    }

    /**
     * Expanded and collapsed are forwarded as their own callbacks, which no other listener in this
     * package raises.
     */
    override fun onAdCollapsed(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdCollapsed()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (listener != null) {
            listener.onAdDisplayFailed(error!!.message)
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdDisplayed()
        }
    }

    override fun onAdExpanded(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdExpanded()
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdHidden()
        }
    }

    /**
     * The ad unit id is not forwarded; only the error message reaches the callback.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        if (listener != null) {
            listener.onAdLoadFailed(error!!.message)
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        if (listener != null) {
            listener.onAdLoaded()
        }
    }

}
