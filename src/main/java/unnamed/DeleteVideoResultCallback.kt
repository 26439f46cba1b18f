/*
 * Handles a video delete result. Only a SUCCESS with no exception logs a Delete_Video event,
 * closes the activity and shows an interstitial; any other result does nothing.
 */
package unnamed

import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ui.activity.FullVideoActivity

class DeleteVideoResultCallback(private val activity: FullVideoActivity) : (FileUtils.DeleteResult, Exception?) -> Unit {
    override fun invoke(type: FileUtils.DeleteResult, e: Exception?) {
        if (e == null && type == FileUtils.DeleteResult.SUCCESS) {
            StatusSaverApp.instance?.eventHandler?.invoke("Delete_Video", null)
            activity.finish()
            activity.adsManager.showInterstitial()
        }
    }
}
