/*
 * Each tap first plays the scale animation on the button. Only when that ends does it open the
 * delete confirmation.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullVideoActivity

/** FullVideo's delete button (1): asks to confirm. */
class DeleteClickListener(private val activity: FullVideoActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(view).withEndAction { DeleteVideoConfirmAction(activity).invoke() }
    }
}
