/*
 * Dismisses the bottom sheet first, then calls IntentUtils.openPlayStore with the activity; it
 * takes no arguments.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevan.statussaver.ui.activity.MainActivity

class DismissAndRestartAction(
	private val dialog: BottomSheetDialog,
	private val activity: MainActivity
) : LambdaBase(0), Function0<Unit> {

	override fun invoke() {
		dialog.dismiss()
		IntentUtils.openPlayStore(activity)
	}
}
