/*
 * Retry action that disables the access button, shows its progress and requests storage
 * permission.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.MySavedActivity

class MySavedRefreshAction(val activity: MySavedActivity) : () -> Unit {
    override fun invoke() {
        MySavedActivity.DEFAULT_INDEX
        with(activity) {
            allowAccessButton.setEnableButton(false)
            allowAccessButton.showProgress()
            permissionHandler.requestStoragePermission()
        }
    }
}
