/*
 * Closes the bottom sheet, then finishes the main screen together with the activities below it in
 * its task.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.MainActivity

class DismissAndExitAction(
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    val activity: MainActivity
) : Function0<Unit> {
    override operator fun invoke() {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
