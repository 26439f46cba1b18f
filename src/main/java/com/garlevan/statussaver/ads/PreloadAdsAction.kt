/*
 * When preload is set, loads the interstitial ad and then the rewarded ad through AdManager, and
 * first requires each unit id to be neither null nor empty.
 */
package com.garlevan.statussaver.ads

import android.text.TextUtils
import unnamed.AdManager

/**
 * Because it implements Function0<Unit>, an instance can be passed wherever a () -> Unit is
 * expected.
 */
class PreloadAdsAction(private val preload:Boolean,private val adManager: AdManager) : Function0<Unit> {
    override fun invoke() {
        loadAds()
    }

    private fun loadAds() {
        if (preload) {
            if (TextUtils.isEmpty(adManager.interstitialUnitId))
                throw IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.")

            adManager.loadInterstitial()


            // This check runs after the interstitial load has started, so an empty rewarded id
            // throws while that load is already under way.
            if (TextUtils.isEmpty(adManager.rewardedUnitId))
                throw IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId before loadAd is called.")

            adManager.loadRewarded()
        }
    }
}
