/*
 * Reacts to a native ad's events. On load it updates the ad layout on the UI thread and sends a
 * request through ApiClient with the load parameters. On failure it hides the native ad views and
 * falls back to a banner in bannerFrame. On click it sends a request with the click parameters.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity

class NativeAdBannerListener(
    private val activity: MainActivity,
    private val adContainer: View,
    private val nativeAdFrame: FrameLayout,
    private val bannerFrame: FrameLayout,
    private val adLabel: TextView,
    private val nativeAdView: NativeAdView
) : NativeAdView.NativeAdViewListener {

    override fun onAdLoaded() {
        val updater = AdLayoutUpdater(adContainer, nativeAdFrame, bannerFrame, adLabel)
        // runOnUiThread runs the updater at once when already on the UI thread and posts it
        // otherwise, so the layout change always happens on that thread.
        activity.runOnUiThread(updater)

        val apiClient = ApiClient(activity)
        apiClient.baseUrl = UrlConstants.storeUrl
        // copyOf with the full size hands the client its own array rather than the shared
        // ShareMessages.adLoadedParams.
        apiClient.pathSegments = ShareMessages.adLoadedParams.copyOf(ShareMessages.adLoadedParams.size)
        apiClient.prefix = activity.packageName

        apiClient.reload()
    }

    override fun onAdFailed(message: String) {
        // The four native ad views are hidden before the banner is requested, so the failed ad
        // leaves nothing on screen while the banner loads.
        adContainer.visibility = View.GONE
        nativeAdView.visibility = View.GONE
        nativeAdFrame.visibility = View.GONE
        adLabel.visibility = View.GONE

        // BannerLoadListener makes bannerFrame visible when the banner loads and hides it again if
        // loading fails.
        activity.adsManager.loadBanner(bannerFrame, BannerLoadListener(bannerFrame))
        ViewScaleAnimator.randomAnimator.playRandom(bannerFrame)
    }

    override fun onAdClick() {
        val apiClient = ApiClient(activity)
        apiClient.baseUrl = UrlConstants.storeUrl
        apiClient.pathSegments = ShareMessages.adClickParams.copyOf(ShareMessages.adClickParams.size)
        apiClient.prefix = activity.packageName

        apiClient.refresh()
    }

    // Nested class for banner ad listener
    class BannerLoadListener(private val adLayout: FrameLayout) : OnAdsManagerListener {
        override fun onAdLoaded() {
            // The interface's default handler runs before the frame is shown.
            super.onAdLoaded()
            adLayout.visibility = View.VISIBLE
        }

        override fun onAdLoadFailed(message: String) {
            super.onAdLoadFailed(message)
            adLayout.visibility = View.GONE
        }
    }
}
