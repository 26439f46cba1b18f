/*
 * Loads and shows Google Mobile Ads banners, native template ads, interstitials and rewarded ads
 * for one activity. Callers set the unit ID fields, and optionally adSize, nativeStyle and the
 * listeners, before calling a load method. Interstitial and rewarded loads report through the two
 * load callback fields, which store the ad, raise the ready flag and then notify the listener.
 * Because of that, showInterstitial can only display an ad after loadInterstitial has completed.
 * Native loads go through a TemplateView whose events reach the caller via AdListenerWrapper.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.internal.special.SpecialsBridge

class AdManager(val activity: Activity?) {

    // Ad state
    var bannerView: AdView? = null
    var nativeAdView: TemplateView? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null

    // Ad IDs
    var bannerAdUnitId: String? = null
    var interstitialUnitId: String? = null
    var rewardedUnitId: String? = null
    var nativeUnitId: String? = null
    var adKeywords: List<String>? = null

    // Callbacks
    var interstitialListener: InterstitialListener? = null
    var rewardedListener: RewardedListener? = null

    // Banner size
    var adSize: AdSize = AdSize.BANNER
    var nativeStyle: TemplateStyle? = null

    // Ready flags
    var interstitialLoaded: Boolean = false
    var rewardedLoaded: Boolean = false

    var nativeCallback: (() -> Unit)? = null

    /**
     * On failure the stored ad is cleared but interstitialLoaded is left as it was.
     * showInterstitial needs both, so it falls back to loading again.
     */
    val interstitialLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            interstitialAd = null

            interstitialListener?.onAdFailedToLoad(error.message)
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            interstitialAd = ad
            interstitialLoaded = true

            interstitialListener?.onAdLoaded()
        }
    }

    /**
     * Unlike the interstitial callback, a failure here leaves any earlier rewardedAd and
     * rewardedLoaded untouched and only reports the message.
     */
    val rewardedLoadCallback = object : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            rewardedListener?.onAdFailedToLoad(error.message)
        }

        override fun onAdLoaded(ad: RewardedAd) {
            super.onAdLoaded(ad)
            rewardedAd = ad
            rewardedLoaded = true
            rewardedListener?.onAdLoaded()
        }
    }

    companion object {
        @JvmField
        val CODE = 0
    }

    /**
     * Each call replaces the previous banner. The old AdView is detached from adContainer and
     * destroyed before a fresh one is built from the current bannerAdUnitId and adSize. activity
     * must be non-null, or the !! throws.
     */
    fun loadBanner(adContainer: ViewGroup?, listener: BannerAdListener?) {
        bannerView?.let {
            adContainer?.removeView(it)
            it.destroy()
        }
        bannerView = AdView(activity!!).apply {
            adUnitId = bannerAdUnitId.toString()
            adSize = this@AdManager.adSize
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            id = R.id.gnt_view_banner_id
            adListener = AdEventForwarder(listener)
        }

        bannerView?.let {
            adContainer?.removeView(it)
            adContainer?.addView(it)
            // The load request is sent only once the new view is in the container.
            it.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Throws IllegalStateException when nativeUnitId is null or empty. adView decides where the ad
     * renders: a TemplateView is used directly, and a FrameLayout gets a new TemplateView built
     * from adLayout added to it. Any other type, or null, keeps whatever nativeAdView held from an
     * earlier call.
     */
    fun loadNative(
        adView: ViewGroup?,
        @LayoutRes adLayout: Int,
        listener: AdMobNativeListener?
    ) {
        // Validate unit ID
        if (TextUtils.isEmpty(nativeUnitId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeAdvancedUnitId before loadAd is called.")
        }

        // Setup default style
        val background = ColorDrawable(Color.WHITE)
        // The white-background default is created only once; later calls keep it, just as they
        // keep any style the caller set.
        if (nativeStyle == null) {
            nativeStyle = TemplateStyle().apply {
                this.background = background
            }
        }

        when (adView) {
            is TemplateView -> {
                nativeAdView = adView
            }
            is FrameLayout -> {
                nativeAdView = TemplateView(activity, adLayout).also {
                    adView.addView(it)
                }
            }
        }

        nativeAdView?.also { templateView ->
            templateView.unitId = nativeUnitId.toString()
            templateView.templateRes = adLayout
            templateView.templateStyle = nativeStyle

            val request = AdRequest.Builder().build()
            if (templateView.unitId == null) {
                throw IllegalStateException("The ad unit ID must be set on Native Ad before loadAd is called.")
            }
            val builder = AdLoader.Builder(templateView.context, templateView.unitId.toString())
                .forNativeAd(NativeAdLoadedListener(templateView))
            // Video ads start with sound on, and the custom mute-this-ad option is not requested.
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                    .setRequestCustomMuteThisAd(false)
                    .build()
            )
            builder.withAdListener(AdMobNativeAdListener(templateView)).build().loadAd(request)
        }

        nativeAdView?.adMobNativeListener = AdListenerWrapper(listener)
    }

    /**
     * Shows the interstitial only when an ad is stored and flagged loaded, attaching a
     * FullScreenAdListener first. Otherwise it starts a load instead, so the first call usually
     * just loads and a later call shows.
     */
    fun showInterstitial() {
        val interstitialLoaded = this.interstitialLoaded
        if (interstitialAd != null && interstitialLoaded) {
            interstitialAd?.fullScreenContentCallback = FullScreenAdListener(this)

            interstitialAd?.apply {
                // The show goes through SpecialsBridge instead of the ad's own show call; activity
                // must be non-null.
                SpecialsBridge.interstitialAdShow(this, activity!!)
            }
        } else
            loadInterstitial()
    }

    /**
     * Asynchronous: the result arrives in interstitialLoadCallback, which stores the ad for
     * showInterstitial.
     */
    fun loadInterstitial() {
        InterstitialAd.load(
            activity!!,
            interstitialUnitId.toString(),
            AdRequest.Builder().build(),
            interstitialLoadCallback
        )
    }

    /**
     * The result arrives in rewardedLoadCallback, which stores rewardedAd and notifies
     * rewardedListener.
     */
    fun loadRewarded() {
        RewardedAd.load(
            activity!!,
            rewardedUnitId.toString(),
            AdRequest.Builder().build(),
            rewardedLoadCallback
        )
    }

    /**
     * Relays each native ad event to the caller's listener after running the base class handler.
     * With a null listener, only the base handler runs.
     */
    class AdListenerWrapper(val listener: AdMobNativeListener?) : AdMobNativeListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            listener?.onAdClicked()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            listener?.onAdClosed()
        }

        override fun onAdFailedToLoad(message: String) {
            super.onAdFailedToLoad(message)
            listener?.onAdFailedToLoad(message)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            listener?.onAdImpression()
        }

        override fun onAdLeftApplication() {
            super.onAdLeftApplication()
            listener?.onAdLeftApplication()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            listener?.onAdLoaded()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            listener?.onAdOpened()
        }
    }
}
