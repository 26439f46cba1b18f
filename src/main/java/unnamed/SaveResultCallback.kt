/*
 * Turns a gallery-save result into work on the activity's UI thread. Success and failure each post
 * their own runnable.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

class SaveResultCallback(private val activity: FullImageActivity) :
    (FileUtils.ScanStatus, Exception?) -> Unit {
    override fun invoke(type: FileUtils.ScanStatus, exception: Exception?) {
        // Success needs both no exception and a status other than FAIL. runOnUiThread moves the
        // follow-up to the main thread whichever thread reports the status.
        if (exception == null && type != FileUtils.ScanStatus.FAIL) {
            activity.runOnUiThread(ActivityCallRunnable(activity, 1))
        } else {
            activity.runOnUiThread(DispatchRunnable(activity, 5))
        }
    }
}
