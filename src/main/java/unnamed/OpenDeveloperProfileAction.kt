/*
 * Opens a fixed developer profile through IntentUtils, using the view's context.
 */
package unnamed

import android.view.View

class OpenDeveloperProfileAction(private val view: View) : () -> Unit {
    override fun invoke() {
        IntentUtils.openTwitterProfile(view.context, "1234567890", "example_developer")
    }
}
