/*
 * A singleton function that dismisses whatever dialog it is given.
 */
package unnamed

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
