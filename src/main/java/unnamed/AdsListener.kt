/*
 * Reacts to ads-manager events for MainActivity, with most callbacks only forwarding to the
 * interface defaults. A failed load or lost connection posts NativeAdRunnable with argument 1 to
 * the UI thread, then sets adsEnabled true and rateShown false. A successful load posts UiRunnable
 * with argument 4 and sets the two flags the other way round. The flags are static on
 * MainActivity, so every listener instance writes the same shared state.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ads.RewardItem
import com.garlevan.statussaver.ui.activity.MainActivity

class AdsListener (private val activity: MainActivity) : OnAdsManagerListener {

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdCollapsed() {
        super.onAdCollapsed()
    }

    override fun onAdDisplayFailed(p0: String?) {
        super.onAdDisplayFailed(p0)
    }

    override fun onAdDisplayed() {
        super.onAdDisplayed()
    }

    override fun onAdEarnedReward(p0: RewardItem?) {
        super.onAdEarnedReward(p0)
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

    override fun onAdLoadFailed(p0: String?) {
        super.onAdLoadFailed(p0)

        activity.runOnUiThread(
            NativeAdRunnable(
                activity,
                1
            )
        )

        MainActivity.adsEnabled = true
        MainActivity.rateShown = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        activity.runOnUiThread(
            UiRunnable(activity, 4)
        )
        MainActivity.rateShown = true
        MainActivity.adsEnabled = false
    }

    /**
     * Handled the same way as onAdLoadFailed.
     */
    override fun onAdNoConnection(p0: String?) {
     super.onAdNoConnection(p0)

        activity.runOnUiThread(
            NativeAdRunnable(
                activity,
                1
            )
        )

        MainActivity.adsEnabled = true
        MainActivity.rateShown = false
    }

    override fun onAdVideoEnded(p0: Boolean) {
      super.onAdVideoEnded(p0)
    }

    override fun onCallActionClicked(p0: View?) {
        super.onCallActionClicked(p0)
    }

}
