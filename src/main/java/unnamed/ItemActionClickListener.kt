/*
 * Any case other than 2 is treated as the FullVideo share button. A wrong activity type for the
 * case throws ClassCastException at the cast.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.activity.FullVideoActivity

/** FullImage's download button (2) saves the image; FullVideo's share button (3) pauses and shares. */
class ItemActionClickListener(private val activity: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (case == 2) {
            ViewScaleAnimator(view).withEndAction(FullImageAction(activity as FullImageActivity))
        } else {
            (activity as FullVideoActivity).pauseIfPlaying()
            ViewScaleAnimator(view).withEndAction(ShareVideoAction(activity))
        }
    }
}
