package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The exit sheet's stay button: after its press animation, DismissSheetAction. */
class NegativeButtonClickListener(private val button: View, private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(button).withEndAction(DismissSheetAction(sheet))
    }
}
