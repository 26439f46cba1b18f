package unnamed

import android.content.DialogInterface

/**
 * Callback contract for a dialog's action, show and dismiss events.
 */
interface DialogCallbacks {
    fun onAction()
    fun onDismiss(dialogInterface: DialogInterface?)
    fun onShow(dialogInterface: DialogInterface?)
}
