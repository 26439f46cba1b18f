package unnamed

/**
 * A handle with nothing to dispose.
 */
object NonDisposableHandle : DisposableHandle, ThrowableHandler {
    /**
     * There is nothing to release, so dispose may be called any number of times.
     */
    override fun dispose() {}

    /**
     * Always false, so the error is never handled here.
     */
    override fun handleError(throwable: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
