package unnamed

import android.content.DialogInterface

/** Expands the exit sheet to full height once it shows, so all its buttons are in view (variant 1). */
object ButtonsShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        ExpandBottomSheetRunnable(dialog, 1).run()
    }
}
