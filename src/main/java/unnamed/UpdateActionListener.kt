package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MainActivity

/** The update snackbar's install action (case 4): completes the downloaded update. */
class UpdateActionListener(private val activity: MainActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.appUpdateManager.completeUpdate()
    }
}
