package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MySavedActivity

/** MySaved (4) before the scan of the saved folder: the progress shows. */
class ActivityUiRunnable(private val activity: MySavedActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.loadingProgressBar.visibility = View.VISIBLE
    }
}
