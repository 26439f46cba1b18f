/*
 * Action that opens a fixed Facebook page using the view's context.
 */
package unnamed

import android.view.View

internal class OpenFacebookAction(private val view: View) : Function0<Unit> {
    override fun invoke() {
        IntentUtils.openFacebookPage(view.context, "100000000000000", "example.profile")
    }
}
