/*
 * Switches the about screen between two ad containers based on how the ad load went. A load
 * failure reveals the native container and hides the Facebook one, and a successful load does the
 * opposite. A user who has purchased sees neither. Every other callback only defers to the
 * interface's default behavior.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ads.RewardItem
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.whatsapp.statussaver.R

class AboutAdsListener(val activity: AboutActivity) : OnAdsManagerListener {

    /**
     * Hands the view changes to the UI thread, since Android allows view updates only there.
     * hasPurchased must be set before this fires, or the !! throws.
     */
    override fun onAdLoadFailed(message: String?) {
        super.onAdLoadFailed(message)
        activity.runOnUiThread {
            activity?.findViewById<RelativeLayout>(R.id.rl_native_container)?.isVisible = !activity.hasPurchased!!
            activity?.findViewById<RelativeLayout>(R.id.rl_facebook)?.isVisible = false
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdCollapsed() {
        super.onAdCollapsed()
    }

    override fun onAdDisplayFailed(message: String?) {
        super.onAdDisplayFailed(message)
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

    /**
     * Mirror of onAdLoadFailed: the Facebook container is shown unless purchased, and the native
     * fallback is always hidden.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity?.runOnUiThread {
            activity?.findViewById<RelativeLayout>(R.id.rl_facebook)?.isVisible = !activity.hasPurchased!!
            activity?.findViewById<RelativeLayout>(R.id.rl_native_container)?.isVisible = false
        }
    }

    override fun onAdNoConnection(message: String?) {
        super.onAdNoConnection(message)
    }

    override fun onAdVideoEnded(rewardedVideoAdFinished: Boolean) {
        super.onAdVideoEnded(rewardedVideoAdFinished)
    }

    override fun onCallActionClicked(nativeAd: View?) {
        super.onCallActionClicked(nativeAd)
    }
}
