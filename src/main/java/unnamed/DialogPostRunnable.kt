package unnamed

import android.app.Activity
import android.view.View

/** The terms dialog's content (Welcome 7, Permissions 8) gets the app's fonts once laid out. */
class DialogPostRunnable(private val activity: Activity, private val view: View, private val case: Int) : Runnable {
    override fun run() {
        AppUtils.applyFontRecursively(activity, view)
    }
}
