package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FeedbackActivity

/** Feedback's submit button (case 1): FeedbackSender. */
class ActivityClickListener(private val activity: FeedbackActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        FeedbackSender(activity).invoke()
    }
}
