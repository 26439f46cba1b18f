/*
 * Expands a BottomSheetDialog's sheet fully when run: it looks up the design_bottom_sheet
 * FrameLayout, takes its BottomSheetBehavior and sets STATE_EXPANDED.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevan.whatsapp.statussaver.R

class ExpandBottomSheetRunnable(
    val dialog: DialogInterface,
    val variant: Int
) : Runnable {

    override fun run() {
        // Both variants expand the dialog's bottom sheet the same way
        when (variant) {
            0 -> {
                // The cast throws ClassCastException unless the dialog passed in is a
                // BottomSheetDialog.
                val bottomSheetDialog = dialog as BottomSheetDialog

                // The !! throws NullPointerException when the dialog holds no view with this id.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                val bottomSheetDialog = dialog as BottomSheetDialog

                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
