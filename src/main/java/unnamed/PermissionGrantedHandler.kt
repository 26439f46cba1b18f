package unnamed

import androidx.core.app.ActivityCompat

/** The rationale dialog's answer: ALLOW asks the system for storage access; CANCEL hands back to the screen. */
class PermissionGrantedHandler(private val presenter: StoragePermissionHelper) :
    (StoragePermissionHelper.UserChoice) -> Unit {
    override fun invoke(choice: StoragePermissionHelper.UserChoice) {
        if (choice == StoragePermissionHelper.UserChoice.ALLOW)
            ActivityCompat.requestPermissions(presenter.activity, StoragePermissionHelper.STORAGE_PERMISSIONS, 100197)
        else presenter.onPermissionsReady()
    }
}
