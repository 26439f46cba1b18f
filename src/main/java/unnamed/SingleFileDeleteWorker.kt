/*
 * Deletes one file in the background for the album fragment, with no result callback, and then
 * reports progress 1. The prepare, error and finish steps post runnables to the fragment's main
 * thread.
 */
package unnamed

import java.io.File

class SingleFileDeleteWorker(
    private val task: AlbumFragment,
    private val path: String?,
    private val index: Int
) : BackgroundTask() {

    override fun doWork() {
        // A null path becomes the literal path "null", because Kotlin's toString on a null String?
        // returns that text.
        val file = File(path.toString())
        FileUtils.deleteFromMediaStore(task.requireContext(), file, null)
        updateProgress(1)
    }

    override fun onPrepare() {
        task.runOnMainThread(ViewActionRunnable(task, 16))
    }

    override fun onProgress(progress: Int) {
        task.progressDialog?.setProgress(progress)
    }

    override fun onError(e: Exception) {
        task.runOnMainThread(DispatchRunnable(task, 11))
    }

    override fun onFinished() {
        task.runOnMainThread(RetryDeleteTask(task, index))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
