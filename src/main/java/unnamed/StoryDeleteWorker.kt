/*
 * Deletes a batch of stories in the background for the videos fragment, using each story's caption
 * as its file path. Each deletion gets its own StoryDeleteResultCallback. The prepare, error and
 * finish steps post runnables to the fragment's main thread, and progress goes to its dialog.
 */
package unnamed

import com.garlevan.statussaver.ui.model.Stories
import java.io.File

class StoryDeleteWorker(
    private val fragment: VideosFragment,
    private val stories: ArrayList<Stories>
) : BackgroundTask() {
    override fun doWork() {
        for ((i, story) in stories.withIndex()) {
            val file = File(story.caption.toString())
            FileUtils.deleteFromMediaStore(
                fragment.requireContext(),
                file,
                StoryDeleteResultCallback(fragment, story)
            )
            // Progress counts the files attempted so far, so three stories report 1, 2 and then 3.
            updateProgress(i + 1)
        }
    }

    override fun onPrepare() {
        fragment.postOnMainThread(UiRunnable(fragment, 9))
    }

    override fun onProgress(progress: Int) {
        fragment.progressDialog?.setProgress(progress)
    }

    override fun onError(e: Exception) {
        fragment.postOnMainThread(DispatchRunnable(fragment, 12))
    }

    override fun onFinished() {
        fragment.postOnMainThread(StoriesCallback(fragment, stories, 3))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
