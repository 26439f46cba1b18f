package unnamed

/**
 * Job node that forwards the completion cause to [handler].
 */
class CancellationHandler(@JvmField val handler: (Throwable?) -> Unit) : JobNode() {

    /**
     * Invoking the node and completing it run the same handler with the same cause.
     */
    override fun invoke(cause: Throwable?) {
        onCompletion(cause)
    }

    override fun onCompletion(cause: Throwable?) {
        handler(cause)
    }
}
