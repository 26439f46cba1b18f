/*
 * Background scan of the saved-status folder that fills the two story lists of a MySavedActivity.
 * onPrepare posts a UI update and empties both lists. doWork lists the folder's files and sorts
 * them by extension. onFinished posts the result update to the UI thread.
 */
package unnamed

import android.os.Environment
import com.garlevan.statussaver.ui.activity.MySavedActivity
import com.garlevan.statussaver.ui.model.Stories
import java.io.File

class SavedStatusScanTask(val savedActivity: MySavedActivity)
    : BackgroundTask() {

    override fun doWork() {
        try {

            val filePath = File(
                Environment.getExternalStorageDirectory(),
                File(Environment.DIRECTORY_DCIM, "WAStatusSaver").absolutePath
            )

            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
                && !filePath.exists()) {
                 filePath.mkdirs()
            }

            val files = filePath.listFiles(StatusFileFilter)

            // listFiles returns null when the path is not a readable directory, and then no
            // stories are added.
            if (files != null) {
                var count = 0

                for (file in files) {
                    val name = file.name
                    val path = file.absolutePath
                    val modified = file.lastModified()

                    // Video paths go to savedStories and image paths to pendingStories; the
                    // extension check ignores case.
                    if (FileUtils.VIDEO_EXTENSIONS.any { StringUtils.endsWithIgnoreCase(path, it) }) {
                        val story = Stories(count, name, path, modified)
                        savedActivity.savedStories.add(story)
                    } else if (FileUtils.IMAGE_EXTENSIONS.any { StringUtils.endsWithIgnoreCase(path, it) }) {
                        val story = Stories(count, name, path, modified)
                        savedActivity.pendingStories.add(story)
                    }

                    // count rises for every listed file, matched or not, so ids can skip: a.mp4,
                    // b.txt and c.jpg give ids 0 and 2 if all three pass StatusFileFilter.
                    count +=1
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinished() {
        savedActivity.runOnUiThread(ShowLoadedRunnable(savedActivity, 7))
    }

    override fun onProgress(progress: Int) {}

    override fun onError(e: Exception) {}

    override fun onPrepare() {
        savedActivity.runOnUiThread(ActivityUiRunnable(savedActivity, 4))
        savedActivity.pendingStories.clear()
        savedActivity.savedStories.clear()
    }
}
