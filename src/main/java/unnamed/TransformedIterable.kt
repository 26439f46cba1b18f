/*
 * Lazily maps each element of a source ElementIterable through transformer as it is iterated. Each
 * iterator() call starts a fresh source iterator.
 */
package unnamed

class TransformedIterable<T, R>(val source: ElementIterable<T>, val transformer: (T) -> R) : ElementIterable<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val sourceIterator = source.iterator()
        override fun next(): R {
            return transformer(sourceIterator.next())
        }

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }
    }
}
