/*
 * Handles Play's reply to an update check, and only that reply. A download that has already
 * finished takes priority over a new update. Any other state does nothing: no update, an update
 * still downloading, or an update that allows only the immediate type.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.MainActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play's answer about an update: an available flexible update starts downloading; one already
 * downloaded offers its install snackbar.
 */
class AppUpdateSuccessListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // This is checked first so that a finished download is offered for install instead of
        // being fetched again.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar()
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // The update flow's result returns to the activity under REQUEST_CODE, so the activity
            // can tell this result apart from others.
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 1101
    }
}
