/*
 * Iterates over a FilteringIterable, pulling source items only on demand and buffering one
 * matching item between hasNext and next.
 */
package unnamed

class FilteringIterator<T>(val iterable: FilteringIterable<T>) : Iterator<T> {

    private var state = -1 // -1 for unknown, 0 for done, 1 for continue

    private var nextItem: T? = null

    private val sourceIterator: Iterator<T> = iterable.source.iterator()

    private fun computeNext() {
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            if (iterable.predicate(item) == iterable.matchValue) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun next(): T {
        // next also works without a prior hasNext, because it triggers the same lookahead.
        if (state == -1) computeNext()
        return if (state == 0) throw NoSuchElementException() else {
            val result = nextItem
            // Clearing the buffer and resetting state to -1 makes the following hasNext or next
            // fetch a fresh item instead of returning this one again.
            nextItem = null
            state = -1
            result as T
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }
}
