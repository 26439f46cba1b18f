/*
 * Handles AppLovin MAX rewarded ad events for an AdsManager and forwards each one to the manager's
 * onRewardedAdListener as it stands when the event arrives. It reloads the ad after it is hidden
 * and, after each load failure, schedules a backoff reload on the shared AdsManager handler.
 * rewardRetryAttempt and isMaxRewardAdLoaded on the manager track that cycle.
 */
package com.garlevan.statussaver.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import java.util.concurrent.TimeUnit

class MaxRewardedListener(private val adsManager: AdsManager) : MaxRewardedAdListener {

    companion object {
        private fun reloadRewardedAd(adsManager: AdsManager) {
            if (adsManager.mMaxRewardedAd != null) {
                adsManager.mMaxRewardedAd!!.loadAd()
            }
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdClicked()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdDisplayFailed(error!!.message)
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdDisplayed()
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdHidden()
        }
        if (adsManager.mMaxRewardedAd != null)
            adsManager.mMaxRewardedAd!!.loadAd()

    }

    /**
     * Unlike the interstitial listener, this makes no connectivity check, so a retry is scheduled
     * even when the device is offline.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdLoadFailed(error!!.message)
        }
        // Retry with exponential backoff, capped at 2^6 seconds
        adsManager.rewardRetryAttempt++
        val retryDelay = TimeUnit.SECONDS.toMillis(Math.pow(2.0, Math.min(6.0, adsManager.rewardRetryAttempt.toDouble())).toLong())

        // Example: after three failures in a row the reload waits 2^3 = 8 s, which is 8000 ms.
        AdsManager.mHandler.postDelayed({ reloadRewardedAd(adsManager) }, retryDelay)

    }

    override fun onAdLoaded(ad: MaxAd?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdLoaded()
        }
        // A successful load resets rewardRetryAttempt, so the next failure waits 2000 ms again.
        adsManager.isMaxRewardAdLoaded = true
        adsManager.rewardRetryAttempt = 0

    }

    /**
     * A completed video is reported as onAdVideoEnded(true); the video start is ignored.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdVideoEnded(true)
        }
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {}

    /**
     * The label and amount of the MAX reward are copied into a RewardItem for the callback.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        if (adsManager.onRewardedAdListener != null) {
            adsManager.onRewardedAdListener!!.onAdEarnedReward(RewardItem(reward?.label, reward!!.amount))
        }
    }

}
