/*
 * Deletes each given story's file with FileUtils.deleteFromMediaStore in a background task and
 * mirrors the work on the owner fragment. The progress dialog is shown in onPrepare, set after
 * each story to the number handled so far, and dismissed in onFinished or onError. onFinished also
 * removes all the given stories from the adapter and refreshes it.
 */
package unnamed

import com.garlevan.statussaver.ui.model.Stories
import java.io.File

class StoryDeleteTask(
    val owner: AlbumFragment,
    val stories: ArrayList<Stories>
) : BackgroundTask() {

    companion object {
        const val START_INDEX = 0
    }

    override fun onPrepare() {
        owner.runOnMainThread { owner.progressDialog?.show() }
    }

    override fun doWork() {
        for ((index, story) in stories.withIndex()) {
            // The story's caption text is used as the file path.
            val file = File(story.caption.toString())
            FileUtils.deleteFromMediaStore(owner.requireContext(), file) { status, exception ->
                when (status.ordinal) {
                    2 -> owner.objects.remove(story)
                    4 -> throw Exception(exception)
                }
            }
            updateProgress(index + 1)
        }
    }

    override fun onProgress(progress: Int) {
        owner.progressDialog?.setProgress(progress)
        progress.toString()
    }

    override fun onFinished() {
        owner.runOnMainThread {
            owner.progressDialog?.dismiss()
            owner.adapter?.items?.removeAll(stories)
            owner.adapter?.notifyDataSetChanged()
        }
    }

    override fun onError(e: Exception) {
        owner.runOnMainThread {
            owner.progressDialog?.dismiss()
        }
    }
}
