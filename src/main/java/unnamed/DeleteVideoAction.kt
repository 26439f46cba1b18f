/*
 * Hands the video at the activity's videoPath, wrapped as a File, to
 * FileUtils.deleteFromMediaStore together with a DeleteVideoResultCallback for the same activity.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity
import java.io.File

class DeleteVideoAction(
    val activity: FullVideoActivity
) : () -> Unit {

    override fun invoke() {
        FileUtils.deleteFromMediaStore(
            activity,
            File(activity.videoPath.toString()),
            DeleteVideoResultCallback(activity)
        )
    }
}
