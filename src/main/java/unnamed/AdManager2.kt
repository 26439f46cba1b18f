/*
 * Wraps the com.facebook.ads SDK so screens can load banner, native and native banner ads into
 * views and show interstitial and rewarded ads. Callers assign unit IDs, ad objects and callbacks
 * through the public fields before calling the load or show methods. Each load method throws
 * IllegalStateException when its unit ID is null, blank or the text null. SDK listener events pass
 * straight through to the caller's callbacks, and interstitial and rewarded error messages get a
 * fixed prefix. Interstitials start loading again after each dismissal, so a later show call can
 * display one at once.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

class AdManager2(private var context: Context) {
    // =============================
    //              FACEBOOK
    // =============================
    private var templateStyle: NativeTemplateStyle? = null

    /**
     * Read by loadBannerAd, which rewrites this field with a format tag in front when
     * appInstallImage is true.
     */
    var bannerUnitId: String? = null
    /**
     * Built and assigned by the caller; showInterstitial, showInterstitialIfLoaded and the reload
     * after dismissal do nothing while it is null.
     */
    var interstitialAd: InterstitialAd? = null
    var interstitialUnitId: String? = null
    /**
     * Nothing in this class reassigns it, so every banner uses the 50-height size.
     */
    private var bannerSize = AdSize.BANNER_HEIGHT_50
    var rewardedVideoAd: RewardedVideoAd? = null
    var rewardedUnitId: String? = null
    /**
     * Receives every interstitial event; events are dropped while it is null.
     */
    var interstitialCallback: AdListener2? = null
    var rewardedCallback: AdCallback? = null


    /**
     * When true, loadBannerAd puts a format tag in front of the banner unit ID before building the
     * view.
     */
    private var appInstallImage: Boolean = false

    // Native Ad Fields
    var nativeUnitId: String? = null
    /**
     * Holds the last view passed to loadNativeAd; it is stored before the unit ID check, so it is
     * kept even when that check throws.
     */
    private var nativeAdView: NativeAdView2? = null

    // Native Banner Ad Fields
    private var nativeBannerUnitId: String? = null
    // flags
    private var bannerEnabled = true
    private var nativeEnabled = true
    private var interstitialEnabled = true
    private var rewardedEnabled = true
    private var loadOnCreate = true
    private var showAdsFlag = true

    // =============================
    //              INTERSTITIAL
    // =============================

    fun showInterstitial() {
        // A ready ad is shown; otherwise a load starts and nothing is shown on this call, so the
        // caller must call again after onAdLoaded.
        interstitialAd?.let { ad ->
            if (ad.isAdLoaded) ad.show() else ad.loadAd(
                ad.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
            )
        }
    }

    /**
     * One listener serves both the first load and every reload after dismissal, so all
     * interstitial events reach interstitialCallback.
     */
    private val interstitialAdListener = object : InterstitialAdListener {
        override fun onError(ad: Ad?, adError: AdError?) {
            // The SDK message is wrapped in a fixed prefix, e.g. a message X reaches the callback
            // as "Ad failed to load: X".
            interstitialCallback?.onError("Ad failed to load: ${adError!!.errorMessage}")
        }

        override fun onAdLoaded(ad: Ad?) {
            interstitialCallback?.onAdLoaded()
        }

        override fun onAdClicked(ad: Ad?) {
            interstitialCallback?.onAdClicked()
        }

        override fun onLoggingImpression(ad: Ad?) {
            interstitialCallback?.onLoggingImpression()
        }

        override fun onInterstitialDisplayed(ad: Ad?) {
            interstitialCallback?.onInterstitialDisplayed()
        }

        override fun onInterstitialDismissed(ad: Ad?) {
            interstitialCallback?.onInterstitialDismissed()
            // Preload next
            interstitialAd?.let {
                it.loadAd(
                    it.buildLoadAdConfig().withAdListener(this).build()
                )
            }
        }
    }


    // =============================
    //              REWARDED
    // =============================

    fun showRewardedVideo() {
        // Same show-or-load rule as showInterstitial, but closing a rewarded video starts no new
        // load, so each close needs another call to load.
        rewardedVideoAd?.let { ad ->
            if (ad.isAdLoaded) ad.show() else ad.loadAd(
                ad.buildLoadAdConfig().withAdListener(rewardedAdListener).build()
            )
        }
    }

    private val rewardedAdListener = object : RewardedVideoAdListener {
        override fun onError(ad: Ad?, adError: AdError?) {
            rewardedCallback?.onError("Ad failed to load: ${adError!!.errorMessage}")
        }

        override fun onAdLoaded(ad: Ad?) {
            rewardedCallback?.onAdLoaded()
        }

        override fun onAdClicked(ad: Ad?) {
            rewardedCallback?.onAdClicked()
        }

        override fun onLoggingImpression(ad: Ad?) {
            rewardedCallback?.onLoggingImpression()
        }

        override fun onRewardedVideoClosed() {
            rewardedCallback?.onRewardedVideoClosed()
        }

        override fun onRewardedVideoCompleted() {
            rewardedCallback?.onRewardedVideoCompleted()
        }
    }

    // =============================
    //              BANNER
    // =============================

    fun loadBannerAd(nativeContainer: ViewGroup?, listener: AdEventListener?) {
        // A local copy lets the null and blank checks smart-cast, since the field is mutable.
        val unitId = bannerUnitId

        // Rejects null, empty and whitespace-only IDs and the word null in any case, e.g. "NULL"
        // throws before any view is touched.
        if (unitId.isNullOrBlank() || TextUtils.isEmpty(unitId) || unitId.length == AdManager2.ZERO || unitId.isBlank() || unitId.isBlank() || unitId.length == AdManager2.ZERO || unitId.equals(
                "null", true
            )
        ) {
            throw IllegalStateException("The ad unit ID must be set on BannerUnitId before loadAd is called.")
        }

        // Handle appInstallImage tag
        if (appInstallImage) {
            // The tagged ID is written back to the field, and the AdView below is built from that
            // field.
            bannerUnitId = "IMG_16_9_APP_INSTALL#$bannerUnitId"
        }

        val adListener = BannerAdListener(listener)

        val adView = AdView(this?.context, bannerUnitId, bannerSize)

        // Add the ad view to the layout container
        nativeContainer?.removeAllViews()
        nativeContainer?.addView(adView)

        // Load the ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Never starts a load: it does nothing when the ad is absent or not yet loaded.
     */
    fun showInterstitialIfLoaded() {
        interstitialAd?.takeIf { it.isAdLoaded }?.apply { show() }
    }

    fun loadNativeAd(
        nativeAdView: NativeAdView2,
        callback: NativeAdCallback
    ) {

        this.nativeAdView = nativeAdView
        val unitId = nativeUnitId
        // Same unit ID rule as loadBannerAd.
        if (unitId.isNullOrBlank() || TextUtils.isEmpty(unitId) || unitId.length == AdManager2.ZERO || unitId.isBlank() || unitId.isBlank() || unitId.length == AdManager2.ZERO || unitId.equals(
                "null", true
            )
        ) {
            throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
        }
        // The view gets its unit ID, template style and callback before the SDK ad is built from
        // the view's own unit ID.
        this.nativeAdView?.setAdUnitId(unitId)
        this.nativeAdView?.setTemplateStyle(templateStyle)
        this.nativeAdView?.adListener = callback
        this.nativeAdView?.let { view ->
            if (TextUtils.isEmpty(view.unitId)) {
                throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
            }
            val ad = NativeAd(view.context, view.unitId)
            // A fresh NativeAd replaces any earlier one on the view on each call.
            view.nativeAd = ad
            ad.unregisterView()
            // The adapter is given the view, not the callback.
            val adListener = NativeAdListenerAdapter(view)
            view.nativeAd?.let {
                it.loadAd(it.buildLoadAdConfig().withAdListener(adListener).build())
            }
        }
    }

    fun loadNativeBannerAd(
        adView: NativeBannerAdView,
        callback: NativeAdCallback
    ) {
        val unitId = nativeBannerUnitId
        if (unitId.isNullOrBlank() || TextUtils.isEmpty(unitId) || unitId.length == AdManager2.ZERO || unitId.isBlank() || unitId.isBlank() || unitId.length == AdManager2.ZERO || unitId.equals(
                "null", true
            )
        ) {
            throw IllegalStateException("The ad unit ID must be set on NativeBannerUnitId before loadAd is called.")
        }
        // Same sequence as loadNativeAd, except this view is not kept in a field.
        adView.setAdUnitId(unitId.toString())
        adView.setTemplateStyle(templateStyle)
        adView.adListener = callback
        if (TextUtils.isEmpty(adView.unitId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
        }
        val ad = NativeBannerAd(adView.context, adView.unitId)
        adView.nativeBannerAd = ad
        ad.unregisterView()
        val adListener = FacebookAdForwarder(adView)
        adView.nativeBannerAd?.let {
            it.loadAd(it.buildLoadAdConfig().withAdListener(adListener).build())
        }
    }

    /**
     * Built for each banner load; forwards each SDK event to the optional listener, passing errors
     * as their bare message.
     */
    private class BannerAdListener(private val listener: AdEventListener?) : AdListener {
        override fun onError(ad: Ad?, adError: AdError?) {
            listener?.onError(adError!!.errorMessage)
            adError!!.errorMessage
        }

        override fun onAdClicked(ad: Ad?) {
            listener?.onAdClicked()
        }

        override fun onAdLoaded(ad: Ad?) {
            listener?.onAdLoaded()
        }

        override fun onLoggingImpression(ad: Ad?) {
            listener?.onLoggingImpression()
        }
    }

    companion object {
        /**
         * Used only by the unit ID length checks.
         */
        private const val ZERO: Int = 0
    }
}
