package unnamed

import android.content.DialogInterface

/** Expands a bottom sheet to full height once it shows (variant 0). */
object DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        ExpandBottomSheetRunnable(dialog, 0).run()
    }
}
