/*
 * Runs a subclass's doWork on a separate thread and relays prepare, progress, error and finish
 * callbacks to the main thread. start calls onPrepare on the caller's thread before the thread
 * begins. While doWork runs it may call updateProgress, which a main-looper handler turns into
 * onProgress. run posts onError for interrupted or runtime failures, and its finally block queues
 * onFinished.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread

abstract class BackgroundTask : Thread() {
    val handler: Handler

    @WorkerThread
    abstract fun doWork()

    @UiThread
    abstract fun onPrepare()

    @UiThread
    abstract fun onProgress(progress: Int)

    @UiThread
    abstract fun onError(e: Exception)

    @UiThread
    abstract fun onFinished()

    override fun run() {
        super.run()
        try {
            doWork()
        } catch (e: InterruptedException) {
            handler.post { onError(e) }
        } catch (e: RuntimeException) {
            handler.post { onError(e) }
        } finally {
            // Sent after any onError post on the same main queue, so onError runs before
            // onFinished. Other throwables propagate, but onFinished is still queued.
            handler.sendEmptyMessage(2)
        }
    }

    fun updateProgress(progress: Int) {
        // Code 1 matches handleMessage's progress branch, and arg1 carries the value.
        handler.obtainMessage(1, progress, 0).sendToTarget()
    }

    init {
        handler = object : Handler(Looper.getMainLooper()) {
            @UiThread
            override fun handleMessage(message: Message) {
                if (message.what == 1) {
                    onProgress(message.arg1)
                }
                if (message.what == 2) {
                    onFinished()
                }
            }
        }
    }

    override fun start() {
        // Runs on the starting thread once the subclass is built, before the work begins.
        onPrepare()
        super.start()
    }
}
