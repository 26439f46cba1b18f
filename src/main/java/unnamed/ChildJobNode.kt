/*
 * Acts as a tree node linking a child job to its parent. It reports a throwable from the child by
 * asking the parent to cancel it, and it decides whether an error counts as handled.
 */
package unnamed

import java.util.concurrent.CancellationException

class ChildJobNode(private val parent: ChildJob) : BaseTreeNode(), ThrowableHandler {
    override fun onThrowable(origin: Throwable) {
        val job: Job? = getJob()
        // The node's job is cast to CancellableJob before being handed to the parent.
        parent.cancelChild(job as CancellableJob)
    }

    override fun handleError(exception: Throwable): Boolean {
        val job: Job? = getJob()
        // A CancellationException counts as handled without consulting the job. Any other error
        // counts only if the job both accepts it as a child cancellation and handles exceptions.
        return exception is CancellationException || (job?.childCancelled(exception)!! && job.handlesException())
    }
}
