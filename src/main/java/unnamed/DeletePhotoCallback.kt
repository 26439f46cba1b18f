/*
 * Runs after a media store delete: on success with no exception it logs a Delete_Photo event,
 * finishes the activity and shows an interstitial; otherwise it only prints any exception.
 */
package unnamed

import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ui.activity.FullImageActivity

class DeletePhotoCallback(val activity: FullImageActivity) : (FileUtils.DeleteResult, Exception?) -> Unit {
    override fun invoke(type: FileUtils.DeleteResult, e: Exception?) {
        type.toString()
        e?.printStackTrace()
        if (e != null || type != FileUtils.DeleteResult.SUCCESS) return
        StatusSaverApp.instance.eventHandler?.invoke("Delete_Photo", null)
        activity.finish()
        activity.adsManager.showInterstitial()
    }
}
