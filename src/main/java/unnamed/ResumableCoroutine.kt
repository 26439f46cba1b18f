package unnamed

internal open class ResumableCoroutine<T> : ContinuationBase<T>(), CoroutineFrame {
    override fun handleCompletion(state: Any?) {
        CoroutineSupport.handleState(state)
        throw NullPointerException()
    }

    final override val callerFrame: CoroutineFrame? get() = null

    override fun handleResume(state: Any?) {
        CoroutineSupport.handleResume()
        throw NullPointerException()
    }

    final override fun isScoped(): Boolean = true
}
