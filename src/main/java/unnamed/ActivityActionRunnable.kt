package unnamed

import com.garlevan.statussaver.ui.activity.FeedbackActivity

/** Feedback offline (case 5): no banner, so its area leaves the screen. */
class ActivityActionRunnable(private val activity: FeedbackActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.hideBanner()
    }
}
