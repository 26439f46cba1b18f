/*
 * Tracks a three-state integer decision with lock-free compare-and-set to choose, on each resume,
 * between recording an early resume and delivering the result through handleResume.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OneShotContinuation<T> : ResumableCoroutine<T>() {
    @Volatile
    private var _decision = 0
    override fun resumeWith(result: Any?) {
        loop@ while (true) { // lock-free loop
            val decision: Int = this._decision
            when (decision) {
                // Resumed before any suspension: the state becomes RESUMED and the method returns
                // without delivering the result. If the CAS loses a race, the loop reads the state
                // again.
                DECISION_UNDECIDED -> if (DECISION_UPDATER.compareAndSet(
                        this,
                        DECISION_UNDECIDED,
                        DECISION_RESUMED
                    )
                ) return
                // Already suspended: leave the loop and deliver the result below.
                DECISION_SUSPENDED -> break@loop
                else -> throw IllegalStateException("Already resumed")
            }
        }
        handleResume(result)
    }

    override fun resumeOnError(state: Any?) = resumeWith(state)

    companion object {
        private const val DECISION_UNDECIDED = 0
        private const val DECISION_SUSPENDED = 1
        private const val DECISION_RESUMED = 2

        // The name string must match the volatile property, or newUpdater throws when the class
        // initializes.
        val DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater<OneShotContinuation<*>>(
            OneShotContinuation::class.java,
            "_decision"
        )
    }
}
