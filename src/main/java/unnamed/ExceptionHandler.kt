package unnamed

import java.lang.reflect.InvocationTargetException

/**
 * Context element that handles exceptions thrown in a [CoroutineContextBase].
 */
interface ExceptionHandler : CoroutineContextBase.ContextElement {
    /**
     * The companion is the key for finding this element in a context.
     */
    companion object Key : CoroutineContextBase.ContextKey<ExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContextBase, exception: Throwable)
}
