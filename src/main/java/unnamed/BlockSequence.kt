package unnamed

/**
 * Sequence built from a suspending [block]; every [iterator] call
 * starts a fresh coroutine running that block.
 *
 * @param block sequence builder
 */
class BlockSequence<T : Any>(
    @JvmField val block: suspend SequenceScope<T>.() -> Unit
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        val block = this.block
        val iterator = BlockSequenceIterator<T>()
        // Create the coroutine without interception; the iterator is both receiver and completion
        iterator.nextStep = if (block is BaseContinuation) {
            // A block that is already a BaseContinuation creates its own coroutine. Any other
            // block is wrapped in LambdaContinuation.
            block.create(iterator, iterator)
        } else {
            LambdaContinuation(iterator, block, iterator)
        }
        return iterator
    }
}
