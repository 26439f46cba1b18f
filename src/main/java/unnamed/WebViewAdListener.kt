/*
 * Ad-event listener for WebViewActivity: a loaded ad shows the big native banner and a failed load
 * shows the small one. Both go through runOnUiThread, which runs at once on the main thread and
 * queues otherwise, so the view work stays on the UI thread. All remaining events only call the
 * interface defaults.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ads.RewardItem
import com.garlevan.statussaver.ui.activity.WebViewActivity

class WebViewAdListener(val activity: WebViewActivity) : OnAdsManagerListener {
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread {
            // Here a successful load shows the big banner, which MainActivityAdListener shows only
            // when a load fails.
            activity.showBigNativeBanner()
        }
    }

    /**
     * This and the following overrides only delegate to super.
     */
    override fun onAdDisplayed() {
        super.onAdDisplayed()
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdHidden() {
        super.onAdHidden()
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
    }

    override fun onAdVideoEnded(isVideoEnded: Boolean) {
        super.onAdVideoEnded(isVideoEnded)
    }

    override fun onAdDisplayFailed(errorMessage: String?) {
        super.onAdDisplayFailed(errorMessage)
    }

    override fun onAdLoadFailed(errorMessage: String?) {
        super.onAdLoadFailed(errorMessage)
        activity.runOnUiThread {
            // When the load fails, the small native banner is shown instead.
            activity.showSmallNativeBanner()
        }
    }

    override fun onAdExpanded() {
        super.onAdExpanded()
    }

    override fun onAdCollapsed() {
        super.onAdCollapsed()
    }

    override fun onAdEarnedReward(rewardItem: RewardItem?) {
        super.onAdEarnedReward(rewardItem)
    }

    override fun onAdNoConnection(errorMessage: String?) {
        super.onAdNoConnection(errorMessage)
    }

    override fun onCallActionClicked(view: View?) {
        super.onCallActionClicked(view)
    }
}
