package unnamed

import com.garlevan.statussaver.ui.activity.MySavedActivity

/** MySaved after the granted check mark (0): the saved items load. */
class MySavedDelayedRunnable(private val activity: MySavedActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.updatePermissionState()
    }
}
