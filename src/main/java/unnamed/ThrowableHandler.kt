package unnamed

/**
 * Releasable handle that handles a Throwable and reports a Boolean result.
 */
interface ThrowableHandler : ReleasableHandle {
    fun handleError(error: Throwable): Boolean
}
