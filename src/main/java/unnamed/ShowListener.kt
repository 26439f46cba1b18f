/*
 * Once the dialog is on screen, sets the text colour of an AlertDialog's positive and negative
 * buttons to colorPrimary.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.garlevan.whatsapp.statussaver.R

/** Colours a DialogBuilder dialog's buttons with the app's primary colour once it shows. */
class ShowListener(private val builder: DialogBuilder) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Any other dialog type gives a ClassCastException here.
        val dialog = dialogInterface as AlertDialog
        val color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        // A dialog without this button gives null, so the call is skipped.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}
