package unnamed

import android.content.DialogInterface

/** A dialog's "no" button: closes the dialog. */
object NegativeButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
