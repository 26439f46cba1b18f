package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity

/** FullImage's share button (2): the share sheet once the tap animation ends. */
class ShareClickListener(private val activity: FullImageActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(view).withEndAction { ShareImageAction(activity).invoke() }
    }
}
