package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity

/** FullImage (5) when no banner loads: its area leaves the screen. */
class ActivityUiAction(private val activity: FullImageActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.bannerContainer.visibility = View.GONE
    }
}
