/*
 * Runs the wrapped handler at most once across threads, however many times invoke or onThrowable
 * is called.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Wraps the given [handler] such that it will be invoked only once.
 */
class OnceCancelHandler(private val handler: (Throwable?) -> Unit) : BaseTreeNode() {
    @Volatile
    private var _invoked = 0
    override fun invoke(cause: Throwable?) {
        onThrowable(cause)
    }

    /**
     * Only one caller can switch _invoked from 0 to 1; later calls return Unit without running the
     * handler.
     */
    override fun onThrowable(cause: Throwable?): Unit =
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) handler.invoke(cause) else Unit

    companion object {
        @JvmField
        val INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            OnceCancelHandler::class.java,
            "_invoked"
        )
    }
}
