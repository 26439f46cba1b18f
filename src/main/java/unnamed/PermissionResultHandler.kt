package unnamed

import android.content.Intent
import android.net.Uri

class PermissionResultHandler(
    private val presenter: StoragePermissionHelper
) : (StoragePermissionHelper.UserChoice) -> Unit {

    /**
     * Choices other than OPEN_SETTINGS and ACCEPT do nothing.
     */
    override fun invoke(p1: StoragePermissionHelper.UserChoice) {
        when (p1) {
            StoragePermissionHelper.UserChoice.OPEN_SETTINGS -> {
                // Open this app's system settings page and react when the user comes back
                val resultHelper = presenter.resultHelper
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", presenter.context.packageName, null)
                // The callback is set before launching, so it is in place when the user returns
                // from settings.
                resultHelper.onResult = SettingsReturnCallback(presenter)
                resultHelper.launcher.launch(intent)
            }
            StoragePermissionHelper.UserChoice.ACCEPT -> {
                // Acceptance proceeds directly, with no settings round trip.
                presenter.onPermissionsReady()
            }
            else -> {}
        }
    }
}
