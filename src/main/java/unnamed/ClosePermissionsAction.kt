/*
 * Disables the deny-access button, then finishes this activity and the ones below it in its task.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.PermissionsActivity

class ClosePermissionsAction(val activity: PermissionsActivity) : () -> Unit {
    override fun invoke() {
        activity.denyAccessButton.setEnableButton(false)
        activity.finishAffinity()
    }
}
