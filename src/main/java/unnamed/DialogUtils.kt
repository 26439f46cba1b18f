package unnamed

import android.content.DialogInterface

object DialogUtils {
    /** Runs when the user confirms a dialog. */
    fun interface OnConfirmListener {
        fun onConfirm(dialog: DialogInterface)
    }
}
