/*
 * A contract for types that can hand out an iterator over their elements.
 */
package unnamed

interface ElementIterable<T> {
    fun iterator(): Iterator<T>
}
