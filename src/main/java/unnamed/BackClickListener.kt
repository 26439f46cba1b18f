/*
 * Each tap calls the activity's onBackPressed directly, with no animation, just as the system back
 * key would.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity

/** FullImage's back button (1). */
class BackClickListener(private val activity: FullImageActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
