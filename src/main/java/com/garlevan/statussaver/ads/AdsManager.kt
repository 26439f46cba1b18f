/*
 * Runs one screen's ads through the one network named in the stored config. `build()` creates only
 * that network's manager and can load its interstitial or rewarded ad ahead. The banner, native
 * and interstitial calls then go to every manager field, but only the built one is non-null; Unity
 * and MAX are chosen by the network name. The interstitial callbacks all go through
 * `interstitialShown`, which records when the interval starts; `showInterstitial` reads that time
 * back. Call `setPreload` and `setRewardVideo` before `build()`, and call `build()` before any
 * load or show.
 */
package com.garlevan.statussaver.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.facebook.ads.InterstitialAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.garlevan.statussaver.server.retrofit.model.Networks
import com.garlevan.whatsapp.statussaver.R
import unnamed.AdListener2
import unnamed.AdManager
import unnamed.AdManager2
import unnamed.AdNetworkConfig
import unnamed.EncryptedStrings
import unnamed.InitializationCompleteListener
import unnamed.InterstitialAdListener2
import unnamed.InterstitialListener
import unnamed.IronSourceAdManager
import unnamed.NativeAdView2
import unnamed.Preferences

/**
 * The ads of one screen: its banner, native ad, interstitial and rewarded ad, through the network
 * that the splash stored (KEY_AD_NETWORK). Ads run only while PREF_KEY_IS_ENABLE_ADS is on; an
 * interstitial shows at most once per KEY_AD_INTERSTITIAL_INTERVAL seconds since the last one
 * (KEY_CURRENT_INTERVAL), unless it is forced.
 */
class AdsManager(val activity: Activity?) {

    /**
     * The activity seen as a Context; null whenever `activity` is null.
     */
    val context: Context? = activity
    /**
     * `InterstitialEvents` reads this field through a lambda at each event, so a listener assigned
     * after `build()` still hears the AdMob events.
     */
    var onInterstitialAdListener: OnAdsManagerListener? = null
    var onRewardedAdListener: OnAdsManagerListener? = null
    /**
     * Every `showInterstitial` call sets this. `interstitialShown` reads it later, from a
     * callback, to decide whether the show restarts the interval.
     */
    var forceShowInterstitialAd = false
    /**
     * The time of the last `showInterstitial` call that passed the interval gate. It is written to
     * KEY_CURRENT_INTERVAL only once an ad actually appears.
     */
    var currentTimeMillis = 0L
    var interRetryAttempt = 0
    var rewardRetryAttempt = 0
    var mMaxInterstitialAd: MaxInterstitialAd? = null
    var mMaxRewardedAd: MaxRewardedAd? = null
    var isMaxInterstitialAdLoaded = false
    var isMaxRewardAdLoaded = false

    /**
     * Read by `build()` and, for ironSource, by the init callback when it fires, so it must be set
     * before `build()`.
     */
    private var preload = false
    /**
     * Only the MAX branch of `build()` reads this; other networks build no rewarded ad from it.
     */
    private var rewardVideo = false
    /**
     * Read once, when the object is made, and uppercased, so "admob" matches "ADMOB". A missing
     * name becomes empty, matches no branch, and leaves every manager null.
     */
    private val network: String = AdNetworkConfig.FACTORY.create().getAdNetwork().orEmpty().uppercase()
    private var adMob: AdManager? = null
    private var maxBanner: MaxAdView? = null
    private var unityBanner: BannerView? = null
    private var ironSource: IronSourceAdManager? = null
    private var fan: AdManager2? = null
    private var unityInterstitialLoaded = false

    /**
     * Read anew on each call, with true when unset, so a change to the setting takes effect at the
     * next load or show.
     */
    private val adsEnabled: Boolean
        get() = Preferences().sharedPreferences.getBoolean("PREF_KEY_IS_ENABLE_ADS", true)

    fun setPreload(preload: Boolean) {
        this.preload = preload
    }

    fun setRewardVideo(rewardVideo: Boolean) {
        this.rewardVideo = rewardVideo
    }

    /**
     * Returns itself for chaining. With no activity, or with ads off, nothing is created, and the
     * later load and show calls find no manager to act on.
     */
    fun build(): AdsManager {
        if (activity == null || !adsEnabled) return this
        // Only one branch runs. An unknown name builds nothing, and every later call falls
        // through.
        when (network) {
            "ADMOB" -> adMob = AdManager(activity).apply {
                bannerAdUnitId = AdConstants.ADMOB.BANNER_UNIT_ID
                interstitialUnitId = AdConstants.ADMOB.INTERSTITIAL_UNIT_ID
                rewardedUnitId = AdConstants.ADMOB.REWARDED_UNIT_ID
                nativeUnitId = AdConstants.ADMOB.NATIVE_UNIT_ID
                interstitialListener = InterstitialEvents { onInterstitialAdListener }
                rewardedListener = InterstitialEvents { onRewardedAdListener }
                PreloadAdsAction(preload, this).invoke()
            }
            "IRONSOURCE" -> ironSource = IronSourceAdManager(activity).apply {
                adUnits.addAll(listOf(IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER))
                bannerPlacement = AdConstants.IRONSOURCE.BANNER_PLACEMENT_NAME
                interstitialPlacement = AdConstants.IRONSOURCE.INTERSTISIAL_PLACEMENT_NAME
                interstitialCallback = IronSourceInterstitialEvents()
                // ironSource loads its interstitial only after its init completes, and only when
                // preload was set.
                interstitialListener = InitializationCompleteListener { if (preload) IronSource.loadInterstitial() }
                // Init runs last, so the placements and callbacks above are in place before any
                // ironSource event arrives.
                bridge.init(AdConstants.IRONSOURCE.APP_KEY)
            }
            "FAN" -> fan = AdManager2(activity).apply {
                bannerUnitId = AdConstants.FAN.BANNER_PLACEMENT_NAME
                interstitialUnitId = AdConstants.FAN.INTERSTISIAL_PLACEMENT_NAME
                rewardedUnitId = AdConstants.FAN.REWARDED_PLACEMENT_NAME
                nativeUnitId = AdConstants.FAN.NATIVE_PLACEMENT_NAME
                interstitialAd = InterstitialAd(activity, AdConstants.FAN.INTERSTISIAL_PLACEMENT_NAME)
                interstitialCallback = FanInterstitialEvents()
                // Not loaded yet, so this loads it for the first showInterstitial.
                if (preload) showInterstitial()
            }
            "UNITY" -> UnityAds.initialize(activity, AdConstants.UNITY.GAME_ID, false, UnityAdsInitListener(preload, this))
            "MAX" -> {
                mMaxInterstitialAd = MaxInterstitialAd(AdConstants.MAX.INTERSTITIAL_UNIT_ID, activity).apply {
                    setListener(MaxInterstitialListener(this@AdsManager))
                    // Without preload this class never loads the MAX interstitial, and
                    // `showInterstitial` skips it while `isReady` is false.
                    if (preload) loadAd()
                }
                // The rewarded ad is built only after `setRewardVideo(true)`, and it loads at
                // once, whatever preload says.
                if (rewardVideo) mMaxRewardedAd = MaxRewardedAd.getInstance(AdConstants.MAX.REWARDED_UNIT_ID, activity).apply {
                    setListener(MaxRewardedListener(this@AdsManager))
                    loadAd()
                }
            }
        }
        return this
    }

    fun loadBanner(container: FrameLayout?, listener: OnAdsManagerListener?) {
        // With ads off, the screen still gets a failure callback rather than waiting for one.
        if (!adsEnabled) return listener.nothingLoads()
        // Each manager call is null-safe, so only the manager that `build()` created does
        // anything.
        adMob?.loadBanner(container, BannerAdStateListener(listener))
        // The Audience Network and ironSource managers refuse a load without a placement; that is
        // a failed load.
        try {
            // The catch covers both calls, and a thrown load reaches the listener as
            // `onAdLoadFailed` with the exception's message.
            ironSource?.loadBanner(container, BannerAdStateListener(listener))
            fan?.loadBannerAd(container, BannerEventListener(listener))
        } catch (e: IllegalStateException) {
            listener?.onAdLoadFailed(e.message)
        }
        if (network == "UNITY" && activity != null && container != null)
            // A 320 by 50 Unity banner, kept in `unityBanner` so `destroyBanner` can remove it.
            unityBanner = unityBanner(container, AdConstants.UNITY.BANNER_UNITY_ID, UnityBannerSize(320, 50), UnityBannerListener(listener))
        if (network == "MAX" && activity != null && container != null) maxBanner = MaxAdView(AdConstants.MAX.BANNER_UNIT_ID, activity).apply {
            setListener(MaxBannerListener(listener))
            // The view joins the container before `loadAd`, so it can show as soon as the ad
            // arrives.
            container.addView(this)
            loadAd()
        }
    }

    /**
     * Each banner leaves its parent before its network destroys it, and each field is cleared
     * afterwards, so a second call finds nothing to do.
     */
    fun destroyBanner() {
        adMob?.bannerView.takeOffScreen { it.destroy() }
        adMob?.bannerView = null
        maxBanner.takeOffScreen { it.destroy() }
        maxBanner = null
        unityBanner.takeOffScreen { it.destroy() }
        unityBanner = null
        // ironSource's layout is released through `IronSource.destroyBanner`, not through a method
        // on the view.
        ironSource?.bannerLayout.takeOffScreen { IronSource.destroyBanner(it) }
        ironSource?.bannerLayout = null
    }

    /** No ad loads (ads are off, or the network has none of this kind): the screen hears it as a failed load. */
    private fun OnAdsManagerListener?.nothingLoads() {
        // The same text, "No ad", reaches the screen both when ads are off and when MAX is asked
        // for a native ad.
        this?.onAdLoadFailed("No ad")
    }

    /** A banner leaves its container, then its network lets it go. */
    private fun <V : View> V?.takeOffScreen(destroy: (V) -> Unit) = this?.let {
        (it.parent as? ViewGroup)?.removeView(it)
        // Runs only after the view has left its parent; on a null view, neither step runs.
        destroy(it)
    }

    /** An interstitial is on screen: unless it was forced, the interval starts now. */
    private fun interstitialShown(listener: OnAdsManagerListener?) {
        // `commit` writes the time before it returns, so the next `showInterstitial` reads the new
        // start of the interval. A forced show leaves the old start in place.
        if (!forceShowInterstitialAd) Preferences().editor().putLong("KEY_CURRENT_INTERVAL", currentTimeMillis).commit()
        listener?.onAdDisplayed()
    }

    fun loadNativeAd(container: FrameLayout?, listener: OnAdsManagerListener?) {
        // MAX has no native ad here: as with ads turned off, nothing loads.
        if (!adsEnabled || network == "MAX") return listener.nothingLoads()
        // AdMob's native ad is inflated into the medium template layout.
        adMob?.loadNative(container, R.layout.gnt_medium_template_view, NativeAdLoadListener(listener))
        if (network == "UNITY" && activity != null && container != null)
            // Unity's native slot is a 300 by 50… rather, a 300 by 250 banner. It is not stored,
            // so `destroyBanner` leaves it alone.
            unityBanner(container, AdConstants.UNITY.BANNER_UNITY_ID, UnityBannerSize(300, 250), NativeUnityBannerListener(listener))
        // As for banners, a load without a placement is a failed load.
        try {
            // For ironSource, the native slot is its banner, reported through the native listener.
            ironSource?.loadBanner(container, NativeBannerStateListener(listener))
            if (fan != null && activity != null && container != null)
                // A fresh native view joins the container first, and the Audience Network ad then
                // loads into it.
                fan?.loadNativeAd(NativeAdView2(activity).also { container.addView(it) }, NativeAdEventListener(listener))
        } catch (e: IllegalStateException) {
            listener?.onAdLoadFailed(e.message)
        }
    }

    private fun unityBanner(container: FrameLayout, placement: String, size: UnityBannerSize, events: BannerView.IListener) =
        BannerView(activity, placement, size).apply {
            // The listener is set before `load()`, so no load event is missed.
            setListener(events)
            container.addView(this)
            load()
        }

    /** Unity's interstitial, loaded for the next showInterstitial. */
    fun loadUnityAdsInterstitial() = UnityAds.load(AdConstants.UNITY.INTERSTITIAL_UNITY_ID, object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String?) {
            // The flag that `showInterstitial` checks. A failed load leaves it as it was.
            unityInterstitialLoaded = true
            onInterstitialAdListener?.onAdLoaded()
        }
        override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
            onInterstitialAdListener?.onAdLoadFailed(message)
        }
    })

    /** Unity's rewarded video, loaded ahead. */
    fun loadUnityAdsRewardVideo() = UnityAds.load(AdConstants.UNITY.REWARDED_UNITY_ID, object : IUnityAdsLoadListener {
        // No loaded flag is kept for the rewarded video, and nothing in this class shows it.
        override fun onUnityAdsAdLoaded(placementId: String?) { onRewardedAdListener?.onAdLoaded() }
        override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
            onRewardedAdListener?.onAdLoadFailed(message)
        }
    })

    private fun showUnityInterstitial() {
        // Cleared before the show, so a second `showInterstitial` cannot replay this ad. The next
        // ad loads when this show completes.
        unityInterstitialLoaded = false
        UnityAds.show(activity, AdConstants.UNITY.INTERSTITIAL_UNITY_ID, object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(placementId: String?) {
                // The show's start is the moment the interval starts.
                interstitialShown(onInterstitialAdListener)
            }
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                onInterstitialAdListener?.onAdHidden()
                loadUnityAdsInterstitial()
            }
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                onInterstitialAdListener?.onAdDisplayFailed(message)
            }
            override fun onUnityAdsShowClick(placementId: String?) { onInterstitialAdListener?.onAdClicked() }
        })
    }

    fun showInterstitial() = showInterstitial(false)

    /**
     * A `false` force passes the interval gate below; `true` skips the gate and leaves the
     * interval untouched.
     */
    fun showInterstitial(force: Boolean) {
        if (!adsEnabled) return
        // Stored for `interstitialShown`, which runs later from a network callback.
        forceShowInterstitialAd = force
        val prefs = Preferences().sharedPreferences
        // The interval is stored in seconds; unset means 0, and then no call is held back.
        val intervalMillis = prefs.getLong("KEY_AD_INTERSTITIAL_INTERVAL", 0) * 1000
        val now = System.currentTimeMillis()
        // With a 30-second interval and a last show at 100000 ms, a call at 120000 ms gives 20000
        // < 30000 and returns without showing.
        if (!force && now - prefs.getLong("KEY_CURRENT_INTERVAL", 0) < intervalMillis) return
        currentTimeMillis = now
        // Every manager is asked, but only the built one exists. MAX shows only when ready, and
        // Unity only when its flag is set.
        adMob?.showInterstitial()
        if (mMaxInterstitialAd?.isReady == true) mMaxInterstitialAd?.showAd()
        if (unityInterstitialLoaded) showUnityInterstitial()
        ironSource?.bridge?.showInterstitial()
        fan?.showInterstitial()
    }

    fun onPause() {
        // ironSource is told of pause and resume only when it was built.
        if (ironSource != null) IronSource.onPause(activity)
        adMob?.bannerView?.pause()
    }

    fun onResume() {
        if (ironSource != null) IronSource.onResume(activity)
        adMob?.bannerView?.resume()
    }

    fun onDestroy() {
        // Only the banners are released here.
        destroyBanner()
    }

    /** The Audience Network interstitial's events, handed to the screen's listener; a shown one is timed. */
    private inner class FanInterstitialEvents : AdListener2 {
        /**
         * An Audience Network error reaches the screen as a failed load.
         */
        override fun onError(errorMessage: String) { onInterstitialAdListener?.onAdLoadFailed(errorMessage) }
        override fun onAdLoaded() { onInterstitialAdListener?.onAdLoaded() }
        override fun onAdClicked() { onInterstitialAdListener?.onAdClicked() }
        /**
         * Impressions are not passed on.
         */
        override fun onLoggingImpression() {}
        override fun onInterstitialDisplayed() {
            interstitialShown(onInterstitialAdListener)
        }
        override fun onInterstitialDismissed() { onInterstitialAdListener?.onAdHidden() }
    }

    /** ironSource's interstitial events, handed to the screen's listener; a shown one is timed and reloads. */
    private inner class IronSourceInterstitialEvents : InterstitialAdListener2 {
        /**
         * ironSource's "ready" is the screen's "loaded".
         */
        override fun onInterstitialAdReady() { onInterstitialAdListener?.onAdLoaded() }
        override fun onInterstitialAdLoadFailed(error: String) { onInterstitialAdListener?.onAdLoadFailed(error) }
        override fun onInterstitialAdOpened() {
            interstitialShown(onInterstitialAdListener)
        }
        override fun onInterstitialAdClicked() { onInterstitialAdListener?.onAdClicked() }
        override fun onInterstitialAdClosed() { onInterstitialAdListener?.onAdHidden() }
        override fun onInterstitialAdShowFailed(error: String) { onInterstitialAdListener?.onAdDisplayFailed(error) }
        /**
         * Not passed on, since `onInterstitialAdOpened` already reports the display and starts the
         * interval.
         */
        override fun onInterstitialAdShowSucceeded() {}
    }

    /** A full-screen ad's events, handed to the screen's listener; a shown interstitial is timed. */
    private inner class InterstitialEvents(val listener: () -> OnAdsManagerListener?) : InterstitialListener {
        /**
         * `listener` is called at each event, so the current value of the screen's field is used.
         * The same class serves both the interstitial and the rewarded ad.
         */
        override fun onAdLoaded() { listener()?.onAdLoaded() }
        override fun onAdFailedToLoad(message: String?) { listener()?.onAdLoadFailed(message) }
        override fun onAdShowedFullScreenContent() {
            interstitialShown(listener())
        }
        override fun onAdFailedToShowFullScreenContent(message: String?) { listener()?.onAdDisplayFailed(message) }
        override fun onAdDismissedFullScreenContent() { listener()?.onAdHidden() }
    }

    companion object {
        /**
         * A main-thread Handler shared by every instance.
         */
        val mHandler = Handler(Looper.getMainLooper())

        /** The server's ad unit ids, in place of the defaults, for the screens built after. */
        fun setAdIds(networks: Networks?) {
            // A network the server sent nothing for is skipped, so its earlier ids stay in place;
            // a null `networks` changes nothing.
            networks?.admob?.let {
                EncryptedStrings.admob.bannerUnitId = it.bannerUnitId
                EncryptedStrings.admob.interstitialUnitId = it.interstitialUnitId
                EncryptedStrings.admob.nativeUnitId = it.nativeUnitId
                EncryptedStrings.admob.appOpenUnitId = it.openAppUnitId
                EncryptedStrings.admob.rewardedInterstitialUnitId = it.rewardedInterstitialUnitId
                EncryptedStrings.admob.rewardedUnitId = it.rewardedUnitId
            }
            networks?.fan?.let {
                EncryptedStrings.fan.bannerPlacementName = it.bannerPlacementName
                EncryptedStrings.fan.nativeBannerPlacementName = it.nativeBannerPlacementName
                EncryptedStrings.fan.nativePlacementName = it.nativePlacementName
                EncryptedStrings.fan.interstitialPlacementName = it.interstitialPlacementName
                EncryptedStrings.fan.rewardedPlacementName = it.rewardedPlacementName
            }
            networks?.ironsource?.let {
                EncryptedStrings.ironSource.appKey = it.appKey
                EncryptedStrings.ironSource.bannerPlacementName = it.bannerPlacementName
                EncryptedStrings.ironSource.interstitialPlacementName = it.interstitialPlacementName
                EncryptedStrings.ironSource.rewardedVideoPlacementName = it.rewardedVideoPlacementName
                EncryptedStrings.ironSource.offerwallPlacementName = it.offerwallPlacementName
            }
            networks?.unity?.let {
                EncryptedStrings.unity.gameId = it.gameId
                EncryptedStrings.unity.bannerUnitId = it.bannerUnitId
                EncryptedStrings.unity.interstitialUnitId = it.interstitialUnitId
                EncryptedStrings.unity.rewardedUnitId = it.rewardedUnitId
            }
            networks?.max?.let {
                EncryptedStrings.max.bannerUnitId = it.bannerUnitId
                EncryptedStrings.max.bannerNativeUnitId = it.nativeBannerUnitId
                EncryptedStrings.max.nativeUnitId = it.nativeUnitId
                EncryptedStrings.max.interstitialUnitId = it.interstitialUnitId
                EncryptedStrings.max.rewardedUnitId = it.rewardedUnitId
            }
        }
    }
}
