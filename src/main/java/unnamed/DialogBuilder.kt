/*
 * Collects dialog text, a custom view and a cancel flag, then turns them into a themed AlertDialog
 * whose button presses come back to this object and are forwarded to a DialogCallbacks listener.
 * Callers set the fields first, call create() to build the dialog, and only then use show() and
 * dismiss() on it. Values set after create() reach the dialog only through another create().
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.garlevan.whatsapp.statussaver.R

class DialogBuilder(private val context: Context) :
    DialogInterface.OnClickListener {
    var cancelable: Boolean = true
    private var builder: DialogBuilderWrapper? = null
    private var dialog: AlertDialog? = null
    var listener: DialogCallbacks? = null
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    var customView: View? = null

    fun setTitle(value: String?): DialogBuilder {
        title = value
        return this
    }

    fun setMessage(value: String?): DialogBuilder {
        message = value
        return this
    }

    fun setPositiveText(value: String?): DialogBuilder {
        positiveText = value
        return this
    }

    fun setNegativeText(value: String?): DialogBuilder {
        negativeText = value
        return this
    }

    /**
     * Each call makes a new builder and dialog and replaces the stored ones, so a dialog from an
     * earlier call can no longer be reached through show() or dismiss().
     */
    fun create(): DialogBuilder {
        builder = DialogBuilderWrapper(
            ContextThemeWrapper(
                context,
                R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
            ),
            0
        )
        // One flag controls both cancel by back key and, further down, cancel by touching outside
        // the dialog.
        builder?.setCancelable(this.cancelable)
        if (title != null) builder?.setTitle(this.title)
        if (message != null) builder?.setMessage(this.message)
        if (customView != null) builder?.setView(this.customView)
        if (positiveText != null) builder?.setPositiveButton(this.positiveText, this)
        if (negativeText != null) builder?.setNegativeButton(this.negativeText, this)
        dialog = builder?.create()
        dialog?.setCanceledOnTouchOutside(this.cancelable)
        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog?.setOnShowListener(ShowListener(this))
        return this
    }

    /**
     * Does nothing until create() has run, and leaves a dialog that is already showing as it is.
     */
    fun show(): DialogBuilder {
        dialog?.let {
            if (!it.isShowing) it.apply {
                dismiss()
                show()
            }
        }
        return this
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Only the buttons set in create() can call this; with no listener set, nothing is forwarded.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> listener?.onAction()
            DialogInterface.BUTTON_NEGATIVE -> listener?.onShow(dialogInterface)
            DialogInterface.BUTTON_POSITIVE -> listener?.onDismiss(
                dialogInterface
            )
        }
    }
}
