package unnamed

import android.content.DialogInterface

/** A progress dialog cancelled during a delete only closes; the delete runs to its end. */
object DeleteCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
