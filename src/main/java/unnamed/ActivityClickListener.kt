package unnamed

import android.view.View
import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.statussaver.ui.activity.FeedbackActivity

/**
 * About's ad icon (case 0): the recommended apps, then the interstitial. Feedback's submit
 * button (case 1): FeedbackSender.
 */
class ActivityClickListener(private val activity: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (case == 0) {
            val about = activity as AboutActivity
            AppUtils.showStarAnimation(about, view)
            StatusSaverApp.requestConsent(about) { about.adsManager.showInterstitial() }
        } else {
            FeedbackSender(activity as FeedbackActivity).invoke()
        }
    }
}
