package unnamed

import com.garlevan.statussaver.ui.activity.WelcomeActivity

/** Welcome offline (case 0): no banner, so its container leaves the screen. */
class BannerFallbackAction(private val activity: WelcomeActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.showLoadedFailed()
    }
}
