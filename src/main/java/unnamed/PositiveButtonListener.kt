package unnamed

import android.content.DialogInterface

/** A dialog's "yes" button: hands the dialog to [listener]. */
class PositiveButtonListener(private val listener: DialogUtils.OnConfirmListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.onConfirm(dialog)
    }
}
