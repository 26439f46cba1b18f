/*
 * Dialog callbacks that ignore action and show events and run the optional callback on dismiss.
 */
package unnamed

import android.content.DialogInterface

internal class DismissCallbackListener(private val callback: (() -> Unit)?) : DialogCallbacks {
    override fun onAction() {}
    override fun onShow(dialog: DialogInterface?) {}
    override fun onDismiss(dialog: DialogInterface?) {
        callback?.invoke()
    }
}
