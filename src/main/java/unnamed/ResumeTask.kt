package unnamed

import com.garlevan.statussaver.ui.activity.MainActivity

/** Home on resume (0): the banner loads again when online, else its place is freed. */
class ResumeTask(private val activity: MainActivity, private val case: Int) : () -> Unit {
    override fun invoke() {
        ConnectivityChecker.appContext = activity
        if (ConnectivityChecker.isOnline()) activity.adsManager.loadBanner(activity.bannerAdView, MainActivityAdListener(activity))
        else DispatchRunnable(activity, 6).run()
    }
}
