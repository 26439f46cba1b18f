package unnamed

@JvmField
internal val handlers: List<ExceptionHandler> = ExceptionHandlerRegistry.handlerIterator().asSequence().toList()

/**
 * Passes [exception] to every registered handler, then to the current thread's
 * uncaught exception handler.
 */
internal fun handleCoroutineException(context: CoroutineContextBase, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // Use thread's handler if custom handler failed to handle exception
            val currentThread = Thread.currentThread()
            // Reporting the exception unchanged when the handler rethrew it avoids wrapping it in
            // itself; otherwise the handler's failure is reported with the exception attached as
            // suppressed.
            var reason = exception
            if (exception !== t) {
                reason = RuntimeException("Exception while trying to handle coroutine exception", t)
                reason.addSuppressedIfDifferent(exception)
            }
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, reason)
        }
    }

    // Last-ditch exception handling
    val currentThread = Thread.currentThread()

    // Adding the context diagnostic may throw; that failure is ignored so the thread's handler is
    // still reached.
    runCatching {
        exception.addSuppressedIfDifferent(DiagnosticCoroutineContextException(context))
    }

    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
