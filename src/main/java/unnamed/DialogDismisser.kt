package unnamed

import android.app.Dialog

/**
 * Stateless function object that dismisses whatever dialog it receives.
 */
object DialogDismisser : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
