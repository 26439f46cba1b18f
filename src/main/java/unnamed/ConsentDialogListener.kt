/*
 * Turns dialog lifecycle events into a user choice: showing the dialog reports CANCEL, dismissing
 * it reports ALLOW, and the action event reports nothing.
 */
package unnamed

import android.content.DialogInterface

class ConsentDialogListener(private val callback: (StoragePermissionHelper.UserChoice) -> Unit) : DialogCallbacks {
    override fun onShow(di: DialogInterface?) {
        callback(StoragePermissionHelper.UserChoice.CANCEL)
    }

    override fun onAction() {
    }

    override fun onDismiss(di: DialogInterface?) {
        callback(StoragePermissionHelper.UserChoice.ALLOW)
    }
}
