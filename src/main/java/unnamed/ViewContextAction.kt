/*
 * Opens a fixed Instagram profile using the context of the view it holds.
 */
package unnamed

import android.view.View

class ViewContextAction(private val view: View) : Function0<Unit> {
    override fun invoke() {
        IntentUtils.openInstagramProfile(view.context, "example_profile")
    }
}
