/*
 * Saves the activity's current video to the gallery and reports the result through a
 * ShowResultCallback bound to that activity.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity

class ShowAdAction(private val activity: FullVideoActivity) : Function0<Unit> {
    override fun invoke() {
        FileUtils.saveToGallery(activity, activity.videoPath.toString(), ShowResultCallback(activity))
    }
}
