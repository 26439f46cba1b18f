/*
 * Shows an info toast that the video was saved, then asks the activity's ads manager to show its
 * interstitial.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity

/** FullVideo saved (6): the toast, then the interstitial. */
class ScanResultRunnable(private val activity: FullVideoActivity, private val case: Int) : Runnable {
    override fun run() {
        ToastHelper.makeInfoToast(activity, "Video saved").show()
        activity.adsManager.showInterstitial()
    }
}
