/*
 * Relays Unity Ads BannerView click, load, failure and leave-application events to an optional
 * OnAdsManagerListener and drops the BannerView argument.
 */
package com.garlevan.statussaver.ads

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

class NativeUnityBannerListener(private val callback: OnAdsManagerListener?) : BannerView.IListener{

    override fun onBannerClick(bannerView: BannerView?) {
        if (callback!= null) {
            callback.onAdClicked()
        }
    }

    /**
     * Only the message of the BannerErrorInfo is kept, placed behind a fixed Failed to load ad
     * prefix.
     */
    override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
        if (callback!= null) {
            callback.onAdLoadFailed("Failed to load ad : ${errorInfo!!.errorMessage}")
        }
    }

    override fun onBannerLeftApplication(bannerView: BannerView?) {
        if (callback!= null) {
            callback.onAdLeftApplication()
        }
    }

    /**
     * Load success carries no banner reference, so the callback cannot reach the loaded view
     * through this path.
     */
    override fun onBannerLoaded(bannerView: BannerView?) {
        if (callback!= null) {
            callback.onAdLoaded()
        }
    }

}
