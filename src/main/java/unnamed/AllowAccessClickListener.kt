/*
 * Each tap builds a new PermissionsCheckAction for the activity and runs it at once, without the
 * scale animation that other buttons play first.
 */
package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.PermissionsActivity

/** Permissions' allow button (case 2): PermissionsCheckAction. */
class AllowAccessClickListener(private val activity: PermissionsActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        PermissionsCheckAction(activity).invoke()
    }
}
