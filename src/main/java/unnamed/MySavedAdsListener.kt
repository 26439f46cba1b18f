/*
 * An ads listener for MySavedActivity. Each callback first runs the interface's default handling,
 * then posts a runnable to the UI thread: MySavedRunnable with 1 on load, or ActivityRunnable with
 * 6 on failure.
 */
package unnamed

import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ui.activity.MySavedActivity

/**
 * My Saved Activity - Ads Listener
 * Handles ad loading callbacks
 */
class MySavedAdsListener(
    @JvmField val activity: MySavedActivity
) : OnAdsManagerListener {

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread(MySavedRunnable(activity, 1))
    }

    override fun onAdLoadFailed(error: String?) {
        super.onAdLoadFailed(error)
        activity.runOnUiThread(ActivityRunnable(activity, 6))
    }
}
