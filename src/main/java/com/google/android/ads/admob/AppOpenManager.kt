/*
 * Shows an AdMob app-open ad each time the app returns from the background. Construction registers
 * lifecycle callbacks and starts the first load. A count of started activities finds the first
 * start after every activity has stopped; that start shows the held ad or asks for a new one.
 * Dismissing the ad clears it and loads the next.
 */
package com.google.android.ads.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an AdMob app-open ad each time the app comes to the foreground. One ad is loaded at start
 * and again after each show.
 */
class AppOpenManager(private val application: Application, private val adUnitId: String) :
    Application.ActivityLifecycleCallbacks {

    /**
     * Non-null from a successful load until the ad is dismissed.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set once the ad is on screen; while it is set, a start shows nothing.
     */
    private var isShowingAd = false
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    fun fetchAd() {
        // An ad that is already held is kept, not replaced.
        if (appOpenAd != null) return
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenAd = null
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        // With nothing loaded, or an ad already up, this start shows nothing and only asks for a
        // load.
        if (isShowingAd || ad == null) {
            fetchAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                // Cleared before `fetchAd`, whose null check would otherwise skip the load.
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only a return from the background shows the ad.
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // For example: A starts (0 to 1, ad shown), B starts (1 to 2), A stops (2 to 1). Once both
        // stop the count is 0, and the next start shows again.
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
