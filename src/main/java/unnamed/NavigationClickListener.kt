package unnamed

import android.app.Activity
import android.view.View

/** A screen's toolbar navigation (Welcome 6, Permissions 3, Feedback 1): back. */
class NavigationClickListener(private val activity: Activity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
