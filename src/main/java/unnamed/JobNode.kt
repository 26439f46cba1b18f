package unnamed

/**
 * Node registered with a [ChildJob2]; disposing it takes it out of the job's state.
 */
abstract class JobNode : ThrowableCallback(), DisposableHandle, Outcome {
    /**
     * This must be set before dispose or toString reads it, or lateinit throws.
     */
    lateinit var job: ChildJob2

    final override val value: CompletedState? get() = null

    final override val isFailure: Boolean get() = true

    final override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.currentState()
            if (state !is JobNode) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is Outcome && state.value != null) {
                    remove()
                }
                return
            }
            // Another node is the whole state, so this node is not registered there and nothing is
            // done.
            if (state !== this) {
                return
            }
            // This node is the job's whole state: replace it with the empty active state
            val updater = ChildJob2.stateUpdater
            val emptyState = JobStates.EMPTY_ACTIVE
            var swapped: Boolean
            while (true) {
                // The compare-and-set retries only while the state is still this node. If it
                // changed, the outer loop rereads the state and decides again.
                if (updater.compareAndSet(jobSupport, state, emptyState)) {
                    swapped = true
                    break
                }
                if (updater.get(jobSupport) !== state) {
                    swapped = false
                    break
                }
            }
            if (swapped) {
                return
            }
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
