/*
 * Receives ad manager callbacks for a native ad slot in the main activity and turns three of them
 * into UI work. A failed load posts the supplied runnable to the activity's shared main handler. A
 * successful load runs AdVisibilityRunnable on the UI thread with the view, the ad view and the
 * container. A missing connection runs HideViewsRunnable on the UI thread. Every other callback
 * only calls the listener interface's default.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ads.RewardItem
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity

class AdLoadListener(
    private val activity: MainActivity,
    private val view: View,
    private val adContainer: FrameLayout,
    private val nativeAdView: NativeAdView,
    private val loadingLayout: FrameLayout,
    private val onLoaded: Runnable
) : OnAdsManagerListener {
    override fun onAdLoadFailed(errorMessage: String?) {
        super.onAdLoadFailed(errorMessage)
        // The runnable passed as onLoaded runs here, on load failure, and is queued through
        // MainActivity.mainHandler rather than runOnUiThread.
        MainActivity.mainHandler.post(onLoaded)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread(AdVisibilityRunnable(view, nativeAdView, adContainer))
    }

    override fun onAdNoConnection(errorMessage: String?) {
        super.onAdNoConnection(errorMessage)
        activity.runOnUiThread(HideViewsRunnable(view, adContainer, nativeAdView, 1))
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdCollapsed() {
        super.onAdCollapsed()
    }

    override fun onAdDisplayFailed(errorMessage: String?) {
        super.onAdDisplayFailed(errorMessage)
    }

    override fun onAdDisplayed() {
        super.onAdDisplayed()
    }

    override fun onAdEarnedReward(rewardItem: RewardItem?) {
        super.onAdEarnedReward(rewardItem)
    }

    override fun onAdExpanded() {
        super.onAdExpanded()
    }

    override fun onAdHidden() {
        super.onAdHidden()
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
    }

    override fun onAdVideoEnded(isSuccess: Boolean) {
        super.onAdVideoEnded(isSuccess)
    }

    override fun onCallActionClicked(view: View?) {
        super.onCallActionClicked(view)
    }
}
