/*
 * Creates Handlers bound to a looper, preferring asynchronous ones whose messages are not held
 * back by synchronization barriers. Initialization also tries to build a main-looper dispatcher
 * from such a handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a dispatcher on the main looper; a failure leaves it null.
        val mainDispatcher: HandlerBasedDispatcher? = runCatching {
            LooperHandlerContext(createMainHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the static createAsync is called reflectively, with a null receiver.
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            createAsyncMethod.invoke(
                null, looper
            ) as Handler
        } else
            try {
                // Earlier releases try the hidden (Looper, Callback, boolean) constructor with
                // async true; without it, a plain Handler is returned.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }

    }

}
