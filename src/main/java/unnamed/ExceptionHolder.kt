/*
 * Wraps a throwable together with an int flag that counts as handled once it is nonzero;
 * handledUpdater can change the flag atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ExceptionHolder(
    val exception: Throwable
) {
    companion object {
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<ExceptionHolder> =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionHolder::class.java, "_handled")
    }

    /**
     * handledUpdater finds this field by the name _handled and needs it to be a volatile Int, so
     * renaming it or changing its type fails when the class loads.
     */
    @Volatile
    private var _handled: Int = 0
    final override fun toString(): String {
        return "${this.javaClass.simpleName}[${this.exception}]"
    }

    fun isHandled(): Boolean {
        return _handled != 0
    }
}
