package unnamed

import android.content.Intent
import android.net.Uri

class PermissionResultHandler(
    private val presenter: StoragePermissionHelper
) : (StoragePermissionHelper.UserChoice) -> Unit {

    /**
     * ALLOW (open settings) and CANCEL (go on without access) are the two choices.
     */
    override fun invoke(p1: StoragePermissionHelper.UserChoice) {
        when (p1) {
            StoragePermissionHelper.UserChoice.ALLOW -> {
                // Open this app's system settings page and react when the user comes back
                val resultHelper = presenter.activityLauncher
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", presenter.activity.packageName, null)
                // The callback is set before launching, so it is in place when the user returns
                // from settings.
                resultHelper.callback = SettingsReturnCallback(presenter)
                resultHelper.launcher.launch(intent)
            }
            StoragePermissionHelper.UserChoice.CANCEL -> {
                // Acceptance proceeds directly, with no settings round trip.
                presenter.onPermissionsReady()
            }
            else -> {}
        }
    }
}
