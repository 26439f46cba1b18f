package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.WelcomeActivity

/** Welcome's accept button (case 6): the setup flow of WelcomeSetupAction. */
class AcceptClickListener(private val activity: WelcomeActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        WelcomeSetupAction(activity).invoke()
    }
}
