package unnamed

import com.garlevan.statussaver.ui.activity.PermissionsActivity

/** Permissions offline (case 8): no banner, so its container leaves the screen. */
class StartupRunnable(private val activity: PermissionsActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.showLoadedFailed()
    }
}
