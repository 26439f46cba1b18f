package unnamed

import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.ui.activity.PermissionsActivity

/** The permission screen's banner: shown when it loads, its container gone when it fails. */
class BannerLoadListener(private val activity: PermissionsActivity) : OnAdsManagerListener {
    override fun onAdLoaded() {
        activity.runOnUiThread(activity::showLoaded)
    }

    override fun onAdLoadFailed(error: String?) {
        activity.runOnUiThread(activity::showLoadedFailed)
    }
}
