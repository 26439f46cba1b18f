/*
 * Calls IntentUtils.openFacebookPage with the view's context and two fixed strings.
 */
package unnamed

import android.view.View

class FacebookLinkAction(
	private val view: View
) : LambdaBase(0), Function0<Unit> {

	override fun invoke() {
		IntentUtils.openFacebookPage(
			view.context, "FACEBOOK_PAGE_ID", "examplepage"
		)
	}
}
