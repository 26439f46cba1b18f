/*
 * Handles ad events for a FullVideoActivity by passing each callback to the interface's default
 * behavior. Load success and load failure also hide the activity's progress bar, so the bar is
 * removed once the ad request settles either way. No other callback touches the activity.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ads.RewardItem
import com.garlevan.statussaver.ui.activity.FullVideoActivity

class FullVideoAdListener(val activity: FullVideoActivity) : OnAdsManagerListener {


    override fun onAdDisplayed() {
        super.onAdDisplayed()
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdHidden() {
        super.onAdHidden()
    }

    override fun onAdDisplayFailed(error: String?) {
        super.onAdDisplayFailed(error)
    }

    override fun onAdLeftApplication() {
        super.onAdLeftApplication()
    }

    override fun onCallActionClicked(view: View?) {
        super.onCallActionClicked(view)
    }

    override fun onAdExpanded() {
        super.onAdExpanded()
    }

    override fun onAdCollapsed() {
        super.onAdCollapsed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread { activity.hideProgressBar() }
    }

    override fun onAdLoadFailed(error: String?) {
        super.onAdLoadFailed(error)
        // Hidden on failure too, otherwise the bar would stay visible when no ad loads. It is
        // posted through runOnUiThread so the view is changed on the main thread.
        activity.runOnUiThread { activity.hideProgressBar() }
    }

    override fun onAdNoConnection(error: String?) {
        super.onAdNoConnection(error)
    }

    override fun onAdEarnedReward(item: RewardItem?) {
        super.onAdEarnedReward(item)
    }

    override fun onAdVideoEnded(ended: Boolean) {
        super.onAdVideoEnded(ended)
    }

}
