/*
 * Each tap plays the scale animation on the button. Only after it ends does ShowAdAction run for
 * the activity.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullVideoActivity

/** FullVideo's download button (1): saves the video. */
class DownloadClickListener(private val activity: FullVideoActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(view).withEndAction(ShowAdAction(activity))
    }
}
