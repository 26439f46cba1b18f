package unnamed

import com.garlevan.statussaver.ui.activity.PermissionsActivity

/**
 * Disables the access button; continues after a delay if the permissions are already granted,
 * otherwise asks for them.
 */
class PermissionsCheckAction(val activity: PermissionsActivity) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        // Disabled and shown as loading before the check, so repeat taps do nothing meanwhile.
        activity.allowAccessButton.setEnableButton(false)
        activity.allowAccessButton.showProgress()
        if (StoragePermissionHelper.PermissionChecker.arePermissionsGranted(activity, StoragePermissionHelper.STORAGE_PERMISSIONS)) {
            // Code 7 is handed to DispatchRunnable, which runs 2500 ms later.
            activity.handler.postDelayed(DispatchRunnable(activity, 7), 2500L)
        } else {
            activity.permissionCallback.requestStoragePermission()
        }
    }
}
