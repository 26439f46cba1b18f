/*
 * Each tap builds a ClosePermissionsAction for the activity and runs it at once, with no animation
 * before it.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.PermissionsActivity

/** Permissions' deny button (case 2): ClosePermissionsAction. */
class DenyAccessClickListener(private val activity: PermissionsActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ClosePermissionsAction(activity).invoke()
    }
}
