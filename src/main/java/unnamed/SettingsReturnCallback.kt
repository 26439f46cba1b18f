package unnamed

import androidx.activity.result.ActivityResult

/** Back from the app's settings page: goes on when storage access was granted there. */
class SettingsReturnCallback(private val presenter: StoragePermissionHelper) :
    ActivityResultHelper.ResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (StoragePermissionHelper.PermissionChecker.areStoragePermissionsGranted(presenter.activity))
            presenter.onPermissionsGranted()
    }
}
