package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainExecutor {
    /** Runs tasks on the main thread. */
    @JvmField
    val MAIN_THREAD: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
