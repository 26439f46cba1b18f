package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over an array.
 *
 * @param array The array to iterate over.
 */
internal class ArrayIterator<out T> (private val array: Array<out T>): Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment leaves index at array.size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
