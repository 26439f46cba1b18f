/*
 * Waits for Unity Ads initialization to complete; if preload is set, it then starts loading the
 * interstitial and the rewarded video through AdsManager, in that order.
 */
package com.garlevan.statussaver.ads

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitListener(private val preload: Boolean, private val adsManager: AdsManager) : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        if (preload) {
            adsManager.loadUnityAdsInterstitial()
            adsManager.loadUnityAdsRewardVideo()
        }
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
    }

}
