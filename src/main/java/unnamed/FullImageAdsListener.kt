/*
 * An ads listener for a FullImageActivity. After the default handling, it posts a UI-thread
 * runnable: ShowLoadedRunnable with 2 on load, or ActivityUiAction with 5 on failure.
 */
package unnamed

import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ui.activity.FullImageActivity

/**
 * Ads listener for FullImageActivity
 */
class FullImageAdsListener(
    @JvmField val activity: FullImageActivity
) : OnAdsManagerListener {
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread(ShowLoadedRunnable(activity, 2))
    }

    override fun onAdLoadFailed(error: String?) {
        super.onAdLoadFailed(error)
        activity.runOnUiThread(ActivityUiAction(activity, 5))
    }
}
