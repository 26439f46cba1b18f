package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableArray<T> constructor(size: Int){

    @Volatile
    private var array = AtomicReferenceArray<T>(size)

    operator fun get(index: Int): T? {
        val array = this.array
        // Indexes past the end read as null; a negative index still throws.
        return if (index < array.length()) array[index] else null
    }

    operator fun set(index: Int, value: T) {
        val array = this.array
        val length = array.length()

        if (index < length) {
            array[index] = value
        } else {
            // Resize array if index exceeds current length
            val newSize = maxOf(index + 1, length * 2)
            // Grows to at least double: length 4 with index 10 gives 11, and with index 5 gives 8.
            val newArray = AtomicReferenceArray<T>(newSize)
            for (i in 0 until length) {
                newArray[i] = array[i]
            }
            newArray[index] = value
            // The new buffer is assigned only after the copy and the write.
            this.array = newArray
        }
    }

    /**
     * Return the maximal number of elements (which is the size of allocated buffer).
     */
    fun size(): Int {
        return array.length()
    }
}
