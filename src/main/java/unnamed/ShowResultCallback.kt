/*
 * Turns a scan result into work on the video screen's UI thread. A FAIL status or any exception
 * calls showResult directly; otherwise ScanResultRunnable runs.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity

class ShowResultCallback(val activity: FullVideoActivity) : (FileUtils.ScanStatus, Exception?) -> Unit {
    override fun invoke(status: FileUtils.ScanStatus, exception: Exception?) {
        when {
            exception != null || status == FileUtils.ScanStatus.FAIL -> activity.runOnUiThread { activity.showResult() }
            else -> activity.runOnUiThread(ScanResultRunnable(activity, 6))
        }
    }

}
