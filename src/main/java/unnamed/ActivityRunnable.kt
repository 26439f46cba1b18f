package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MySavedActivity
import com.garlevan.statussaver.ui.activity.StoryStatusActivity

/** MySaved (6) and StoryStatus (8) when no banner loads: its area leaves the screen. */
class ActivityRunnable(private val target: Any, private val case: Int) : Runnable {
    override fun run() {
        if (case == 6) (target as MySavedActivity).bannerContainer.visibility = View.GONE
        else (target as StoryStatusActivity).bannerContainer.visibility = View.GONE
    }
}
