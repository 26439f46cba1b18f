package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation decided once: the first proposal stored in [_consensus] wins,
 * and every caller then applies that decision through [onDecided].
 */
public abstract class Consensus<T> : ObjectDescriptor() {
    @Volatile
    private var _consensus: Any = UNDECIDED

    public companion object {
        private val CONSENSUS: AtomicReferenceFieldUpdater<Consensus<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }

    public abstract fun propose(affected: T): Any?
    public abstract fun onDecided(affected: T, failure: Any?)

    @Suppress("UNCHECKED_CAST")
    final override fun process(affected: Any?): Any? {
        // acceptance consensus
        var consensus = this._consensus
        // propose runs only while undecided. Several threads may each propose, but only one result
        // is stored.
        if (consensus === UNDECIDED) {
            val decision = propose(affected as T)
            consensus = this._consensus
            if (consensus === UNDECIDED) {
                // retry until this decision is stored or another one already has been
                var decided = false
                while (true) {
                    // compareAndSet fails only when another caller already stored a decision. The
                    // loop then exits through the check below.
                    if (CONSENSUS.compareAndSet(this, UNDECIDED, decision)) {
                        decided = true
                        break
                    }
                    if (CONSENSUS.get(this) !== UNDECIDED) {
                        decided = false
                        break
                    }
                }
                // A losing caller takes the stored decision, not its own proposal.
                consensus = if (decided) decision else this._consensus
            }
        }
        // update state
        onDecided(affected as T, consensus)
        return consensus
    }
}
