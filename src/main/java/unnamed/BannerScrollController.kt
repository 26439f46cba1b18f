/*
 * Shows or hides MainActivity's more-apps section together with a vertical scroll of its scroll
 * view: 100 pixels down on show, back to the top on hide.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.garlevan.statussaver.ui.activity.MainActivity

class BannerScrollController(private val activity: MainActivity) : ScrollCallbacks {

    companion object {
        private const val OFFSET_PX = 100
    }

    override fun showBanner() {
        // The instant jump and the smooth scroll share one target, so the view ends at y = 100
        // either way.
        activity.scrollView.scrollTo(0, OFFSET_PX)
        activity.scrollView.smoothScrollTo(0, OFFSET_PX)
        (activity.moreAppsParent as LinearLayout).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        // Arguments are (x, y): back to the top, as showBanner's offset is vertical.
        activity.scrollView.scrollTo(0, 0)
        activity.scrollView.smoothScrollTo(0, 0)
        (activity.moreAppsParent as LinearLayout).visibility = View.GONE
    }
}
