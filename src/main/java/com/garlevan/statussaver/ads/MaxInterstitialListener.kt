/*
 * Handles AppLovin MAX interstitial events for an AdsManager, relaying each one to the manager's
 * onInterstitialAdListener as it stands when the event arrives. It keeps an ad ready by loading
 * the next one after the current ad is hidden, and by scheduling delayed reloads on the shared
 * AdsManager handler when a load fails while online. The retry counter and loaded flag are stored
 * on AdsManager.
 */
package com.garlevan.statussaver.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import java.util.concurrent.TimeUnit
import unnamed.ConnectivityChecker
import unnamed.Preferences

class MaxInterstitialListener(private val adsManager: AdsManager) : MaxAdListener {

    override fun onAdClicked(ad: MaxAd?) {
        if (adsManager.onInterstitialAdListener != null) {
            adsManager.onInterstitialAdListener!!.onAdClicked()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        if (adsManager.onInterstitialAdListener != null) {
            adsManager.onInterstitialAdListener!!.onAdDisplayFailed(error!!.message)
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        if (adsManager.onInterstitialAdListener != null) {
            adsManager.onInterstitialAdListener!!.onAdDisplayed()
        }
    }

    /**
     * Hiding the ad starts loading a replacement at once, so a later show request has an ad ready.
     */
    override fun onAdHidden(ad: MaxAd?) {
        if (adsManager.onInterstitialAdListener != null) {
            adsManager.onInterstitialAdListener!!.onAdHidden()
        }

        if (adsManager.mMaxInterstitialAd != null)
            adsManager.mMaxInterstitialAd!!.loadAd()

        // Unless a forced show is active, the manager's currentTimeMillis is stored under
        // KEY_CURRENT_INTERVAL, both here and after a failed load.
        if (!adsManager.forceShowInterstitialAd) {
            val pref = Preferences()
            pref.edit().putLong("KEY_CURRENT_INTERVAL", adsManager.currentTimeMillis).commit()
        }
    }

    /**
     * Failures split on connectivity: when online, a retry is scheduled and onAdLoadFailed is
     * reported; when offline, only onAdNoConnection is reported and nothing is scheduled.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        ConnectivityChecker.appContext = adsManager.context

        if (ConnectivityChecker.isOnline()) {

            // Retry with exponential backoff, capped at 2^6 seconds
            adsManager.interRetryAttempt++
            val retryDelay = TimeUnit.SECONDS.toMillis(Math.pow(2.0, Math.min(6.0, adsManager.interRetryAttempt.toDouble())).toLong())
            // For example, the first failure waits 2000 ms and the third 8000 ms; the seventh
            // still waits 64000 ms because the exponent stays at 6.
            AdsManager.mHandler.postDelayed({ reloadInterstitialAd(adsManager) }, retryDelay)

            if (adsManager.onInterstitialAdListener != null) {
                adsManager.onInterstitialAdListener!!.onAdLoadFailed(error!!.message)
            }
        } else {
            if (adsManager.onInterstitialAdListener != null) {
                adsManager.onInterstitialAdListener!!.onAdNoConnection(error!!.message)
            }
        }
        if (!adsManager.forceShowInterstitialAd) {
            val pref = Preferences()
            pref.edit().putLong("KEY_CURRENT_INTERVAL", adsManager.currentTimeMillis).commit()
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        if (adsManager.onInterstitialAdListener != null) {
            adsManager.onInterstitialAdListener!!.onAdLoaded()
        }
        // Setting the flag and zeroing interRetryAttempt means the next failure starts the backoff
        // again at two seconds.
        adsManager.isMaxInterstitialAdLoaded = true
        adsManager.interRetryAttempt = 0

    }

    companion object {

        /**
         * Runs later on the handler, so mMaxInterstitialAd is checked for null again at that
         * point.
         */
        private fun reloadInterstitialAd(adsManager: AdsManager) {
            if (adsManager.mMaxInterstitialAd != null) {
                adsManager.mMaxInterstitialAd!!.loadAd()
            }
        }
    }

}
