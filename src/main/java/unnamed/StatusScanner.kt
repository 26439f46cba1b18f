/*
 * A background task that fills two of the activity's lists from a WhatsApp status folder on
 * external storage. onPrepare and onFinished each post a runnable to the UI thread. doWork lists
 * the folder through StatusFileFilter and sorts the files by extension. The progress and error
 * callbacks are empty, and any exception in doWork is only printed.
 */
package unnamed

import android.os.Environment
import com.garlevan.statussaver.ui.activity.StoryStatusActivity
import com.garlevan.statussaver.ui.model.Stories
import java.io.File

/**
 * Background task to scan WhatsApp status files
 */
class StatusScanner(@JvmField val activity: StoryStatusActivity) : BackgroundTask() {

    override fun onPrepare() {
        activity.runOnUiThread(DispatchRunnable(activity, 8))
    }

    override fun doWork() {
        try {
            // Videos go to stories and images to savedStories; entries are appended and never
            // cleared here, so a second run adds them again.
            val videoStories = activity.stories
            val imageStories = activity.savedStories

            // Check both possible WhatsApp status locations
            val primaryPath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses/"
            val secondaryPath = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

            // The primary path wins when both exist; if neither exists, the result is null and no
            // list changes.
            val statusFolderPath = when {
                File(primaryPath).exists() -> primaryPath
                File(secondaryPath).exists() -> secondaryPath
                else -> null
            }

            // listFiles can return null, and then the ?. skips the loop.
            statusFolderPath?.let { path ->
                File(path).listFiles(StatusFileFilter)?.forEachIndexed { index, file ->
                    val name = file.name
                    val filePath = file.absolutePath
                    val timestamp = file.lastModified()

                    // Video extensions are tested first, and a file matching neither group is
                    // skipped. The index is the file's position in the filtered listing, so if the
                    // listing is a.jpg, b.txt, c.mp4, the stored indexes are 0 and 2.
                    when {
                        FileUtils.VIDEO_EXTENSIONS.any { StringUtils.endsWithIgnoreCase(filePath, it) } -> {
                            videoStories.add(Stories(index, name, filePath, timestamp))
                        }
                        FileUtils.IMAGE_EXTENSIONS.any { StringUtils.endsWithIgnoreCase(filePath, it) } -> {
                            imageStories.add(Stories(index, name, filePath, timestamp))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinished() {
        activity.runOnUiThread(UiRunnable(activity, 6))
    }

    override fun onProgress(progressInMilliSeconds: Int) {
    }

    override fun onError(exception: Exception) {
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
