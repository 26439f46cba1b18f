/*
 * Any case other than 2 is treated as the FullVideo repost. Each branch casts the activity, which
 * fails if the type does not match the case.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.activity.FullVideoActivity

/** FullImage's delete button (2) asks to confirm; FullVideo's report button (3) reposts to WhatsApp. */
class ItemMenuClickListener(private val activity: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (case == 2) {
            // The confirmation runs only after the scale animation ends.
            ViewScaleAnimator(view).withEndAction(DeleteConfirmAction(activity as FullImageActivity))
        } else {
            ViewScaleAnimator(view).withEndAction(RepostVideoAction(activity as FullVideoActivity))
        }
    }
}
