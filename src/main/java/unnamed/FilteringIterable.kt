/*
 * Lazily filters a source sequence, keeping only the items whose predicate result equals
 * matchValue, which is false.
 */
package unnamed

class FilteringIterable<T>(
    val source: ElementIterable<T>,
    val predicate: (T) -> Boolean
) : ElementIterable<T> {

    val matchValue get() = false

    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
