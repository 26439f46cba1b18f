/*
 * Saves the image shown by a FullImageActivity to the gallery and reports the outcome through a
 * SaveResultCallback.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

class FullImageAction(val activity: FullImageActivity) : Function0<Unit> {
    override fun invoke() {
        val path = activity.imagePath
        FileUtils.saveToGallery(activity, path.toString(), SaveResultCallback(activity))
    }
}
