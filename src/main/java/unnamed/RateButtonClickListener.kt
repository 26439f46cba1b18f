package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The exit sheet's rate button: after its press animation, DismissAndRestartAction. */
class RateButtonClickListener(
    private val button: View, private val sheet: BottomSheetDialog, private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(button).withEndAction(DismissAndRestartAction(sheet, activity))
    }
}
