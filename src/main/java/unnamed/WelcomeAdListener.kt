/*
 * Relays ad load success or failure to the welcome activity, running the matching update on its UI
 * thread after the default handling.
 */
package unnamed

import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ui.activity.WelcomeActivity

class WelcomeAdListener(@JvmField val activity: WelcomeActivity) : OnAdsManagerListener {

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.runOnUiThread(activity::showLoaded)
    }

    override fun onAdLoadFailed(errorMessage: String?) {
        super.onAdLoadFailed(errorMessage)
        activity.runOnUiThread(activity::showLoadedFailed)
    }

}
