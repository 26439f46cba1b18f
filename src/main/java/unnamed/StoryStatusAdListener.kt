/*
 * Reacts to ad loading on the activity's UI thread: ShowLoadedRunnable after a load,
 * ActivityRunnable after a failure, and the error text is not passed on.
 */
package unnamed

import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ui.activity.StoryStatusActivity

internal class StoryStatusAdListener(private val activity: StoryStatusActivity): OnAdsManagerListener {
    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread(ShowLoadedRunnable(activity, 6))
    }

    override fun onAdLoadFailed(error: String?) {
        super.onAdLoadFailed(error)
        activity.runOnUiThread(ActivityRunnable(activity, 8))
    }

}
