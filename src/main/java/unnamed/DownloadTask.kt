/*
 * A background task that calls FileUtils.deleteFromMediaStore for the file at downloadUrl and
 * reports progress 1. It posts runnables to the fragment's main thread when preparing, when
 * finished and on error, and progress updates go to the fragment's dialog.
 */
package unnamed

import java.io.File

class DownloadTask(
    private val fragment: VideosFragment,
    private val downloadUrl: String?,
    private val stream: Int
) : BackgroundTask() {
    override fun onPrepare() {
        fragment.postOnMainThread(UiRunnable(fragment, 10))
    }

    override fun doWork() {
        // A null downloadUrl turns into the path "null" through toString().
        FileUtils.deleteFromMediaStore(fragment.requireContext(), File(downloadUrl.toString()), null)
        updateProgress(1)
    }

    override fun onProgress(i: Int) {
        val progressDialog: LoadingDialog? = fragment.progressDialog
        progressDialog?.setProgress(i)
    }

    override fun onFinished() {
        fragment.postOnMainThread(ProgressRunnable(fragment, stream, 1))
    }

    override fun onError(e: Exception) {
        fragment.postOnMainThread(DispatchRunnable(fragment, 12))
    }

    companion object {
        const val ERROR_NONE: Int = 0
    }
}
