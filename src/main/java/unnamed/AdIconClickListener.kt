package unnamed

import android.view.View
import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ui.activity.FeedbackActivity

/** Feedback's ad icon (case 0): the stars, then the recommended apps and an interstitial. */
class AdIconClickListener(private val activity: FeedbackActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        AppUtils.showStarAnimation(activity, view)
        StatusSaverApp.requestConsent(activity, FeedbackInterstitialAction(activity))
    }
}
