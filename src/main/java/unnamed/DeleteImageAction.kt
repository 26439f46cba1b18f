/*
 * No-argument action that deletes the activity's current image through the media store and passes
 * the outcome to DeletePhotoCallback.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

import java.io.File

class DeleteImageAction(val activity: FullImageActivity) : () -> Unit {
    override fun invoke() {
        activity?.let {
            FileUtils.deleteFromMediaStore(
                activity,
                File(activity.imagePath.toString()),
                DeletePhotoCallback(activity),
            )
        }
    }
}
