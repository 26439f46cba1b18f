/*
 * Wraps the IronSource mediation SDK for one activity. Its banner, rewarded-video and interstitial
 * listeners forward each SDK event to app-level callbacks held in mutable fields, dropping the
 * event when that callback is null, so a callback only sees events that arrive after it is set.
 * loadBanner stores the banner callback, validates bannerPlacement, creates a layout of
 * bannerSize, inserts it into the given container and starts loading. Rewarded-video placements
 * are copied into IronSourcePlacement before forwarding, a closed interstitial immediately
 * triggers loading the next one, and offerwall events are ignored apart from returning false for
 * credits.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSource.AD_UNIT
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class IronSourceAdManager(var activity: Activity?) {

    /**
     * SdkBridge receives this manager while the constructor is still running, before the fields
     * declared after it are initialised.
     */
    val bridge: SdkBridge = SdkBridge(this)
    var adUnits: ArrayList<AD_UNIT> = ArrayList()
    var adTag: String? = null
    /**
     * Read at event time by interstitialListenerImpl; setting it to null silences interstitial
     * events.
     */
    var interstitialCallback: InterstitialAdListener2? = null
    var rewardedCallback: RewardedVideoListener2? = null
    var bannerCallback: BannerAdListener? = null
    var bannerLoaded = false
    var interstitialPlacement: String? = "DefaultInterstitial"
    /**
     * Default placement name passed to IronSource.loadBanner unless reassigned before loadBanner
     * runs.
     */
    var bannerPlacement: String? = "DefaultBanner"
    var bannerLayout: IronSourceBannerLayout? = null
    var interstitialListener: InitializationCompleteListener? = null
    /**
     * Read by loadBanner when it creates the layout, so a change applies to the next banner only.
     */
    var bannerSize: ISBannerSize = ISBannerSize.BANNER
    /**
     * Inner class instance, so it sees the current interstitialCallback of this manager.
     */
    val interstitialListenerImpl: InterstitialForwarder = InterstitialForwarder()
    var videoTag: String? = null
    var offerwallOpen = false


    /**
     * Set on each layout created by loadBanner; every event is passed to whatever bannerCallback
     * holds when it fires.
     */
    val bannerListener: BannerListener = object : BannerListener {

        override fun onBannerAdClicked() {
            if (bannerCallback != null) {
                bannerCallback!!.onBannerAdClicked()
            }
        }

        override fun onBannerAdLeftApplication() {
            if (bannerCallback != null) {
                bannerCallback!!.onBannerAdLeftApplication()
            }
        }

        override fun onBannerAdLoadFailed(error: IronSourceError?) {
            if (bannerCallback != null) {
                // Only the error message string reaches the callback; a null error with a callback
                // set throws NullPointerException.
                bannerCallback!!.onBannerAdLoadFailed(error!!.errorMessage)
            }
        }

        override fun onBannerAdLoaded() {
            if (bannerCallback != null) {
                bannerCallback!!.onBannerAdLoaded()
            }
        }

        override fun onBannerAdScreenDismissed() {
            if (bannerCallback != null) {
                bannerCallback!!.onBannerAdScreenDismissed()
            }
        }

        override fun onBannerAdScreenPresented() {
            if (bannerCallback != null) {
                bannerCallback!!.onBannerAdScreenPresented()
            }
        }
    }

    val rewardedListener: RewardedVideoListener = object : RewardedVideoListener {

        override fun onRewardedVideoAdClicked(placement: Placement?) {
            if (rewardedCallback != null) {
                // The SDK Placement is copied into an IronSourcePlacement before it reaches the
                // callback, for clicks and rewards alike.
                rewardedCallback!!.onRewardedVideoAdClicked(toRewardPlacement(this@IronSourceAdManager, placement))
            }
        }

        override fun onRewardedVideoAdClosed() {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdClosed()
            }
        }

        override fun onRewardedVideoAdEnded() {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdEnded()
            }
        }

        override fun onRewardedVideoAdOpened() {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdOpened()
            }
        }

        override fun onRewardedVideoAdRewarded(placement: Placement?) {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdRewarded(toRewardPlacement(this@IronSourceAdManager, placement))
            }
        }

        override fun onRewardedVideoAdShowFailed(ironSourceError: IronSourceError?) {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdShowFailed(ironSourceError!!.errorMessage)
            }
        }

        override fun onRewardedVideoAdStarted() {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAdStarted()
            }
        }

        override fun onRewardedVideoAvailabilityChanged(availability: Boolean) {
            if (rewardedCallback != null) {
                rewardedCallback!!.onRewardedVideoAvailabilityChanged(availability)
            }
        }
    }

    val offerwallListener: OfferwallListener = object : OfferwallListener {

        override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {

        }

        // Every offerwall event is dropped, and credit events always answer false.
        override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
            return false
        }

        override fun onOfferwallAvailable(isAvailable: Boolean) {

        }

        override fun onOfferwallClosed() {

        }

        override fun onOfferwallOpened() {

        }

        override fun onOfferwallShowFailed(ironSourceError: IronSourceError?) {

        }
    }

    fun loadBanner(bannerContainer: FrameLayout?, callback: BannerAdListener?) {
        // The callback is replaced before validation, so it stays set even when the placement
        // check below throws.
        bannerCallback = callback

        // A placement tag that is missing, blank or the literal "null" is rejected
        val placementName = bannerPlacement
        // For example null, "", "   " and "Null" (compared ignoring case) all throw
        // IllegalStateException before any layout is created, while the default "DefaultBanner"
        // passes.
        if (placementName == null || TextUtils.isEmpty(placementName) || placementName.isEmpty() ||
            placementName.isBlank() || placementName.equals("null", ignoreCase = true)
        ) {
            throw IllegalStateException("The ad placement tag must be set on banner ad before loadAd is called.")
        }

        // A new layout is created on every call and replaces bannerLayout; the null checks below
        // skip each remaining step when creation returns null.
        bannerLayout = IronSource.createBanner(activity, bannerSize)

        if (bannerLayout != null) {
            bannerLayout!!.setBannerListener(bannerListener)
        }

        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (bannerLayout != null) {
            // Index 0 places the banner before the container's existing children, full width and
            // wrapped height; a null container skips the insert but loading below still happens.
            bannerContainer?.addView(bannerLayout, 0, layoutParams)
        }

        if (bannerLayout != null) {
            IronSource.loadBanner(bannerLayout, bannerPlacement)
        }

    }

    /**
     * activity!! throws NullPointerException once activity has been set to null.
     */
    fun getString2(@StringRes id: Int): String? = activity!!.resources.getString(id)


    inner class InterstitialForwarder : InterstitialListener {

        override fun onInterstitialAdClicked() {
            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdClicked()
            }
        }

        override fun onInterstitialAdClosed() {
            // The next interstitial is requested before notifying, and even when no callback is
            // set.
            IronSource.loadInterstitial()

            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdClosed()
            }
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
            if (interstitialCallback != null) {
                // Concatenating with "" yields the text "null" when errorMessage is null, but a
                // null error itself throws NullPointerException.
                interstitialCallback!!.onInterstitialAdLoadFailed("" + error!!.errorMessage)
            }
        }

        override fun onInterstitialAdOpened() {
            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdOpened()
            }
        }

        override fun onInterstitialAdReady() {
            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdReady()
            }
        }

        override fun onInterstitialAdShowFailed(error: IronSourceError?) {
            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdShowFailed("" + error!!.errorMessage)
            }
        }

        override fun onInterstitialAdShowSucceeded() {
            if (interstitialCallback != null) {
                interstitialCallback!!.onInterstitialAdShowSucceeded()
            }
        }
    }

    companion object {
        /**
         * Copies id, name, default flag, reward name and reward amount from the SDK placement;
         * placement!! throws NullPointerException for null.
         */
        @JvmStatic
        fun toRewardPlacement(manager: IronSourceAdManager, placement: Placement?): IronSourcePlacement =
            IronSourcePlacement(
                placement!!.getPlacementId(),
                placement.placementName,
                placement.isDefault,
                placement.rewardName,
                placement.rewardAmount
            )

        const val DEFAULT_VALUE = 0
    }
}
