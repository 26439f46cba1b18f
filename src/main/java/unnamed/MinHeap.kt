/*
 * Array-backed binary min-heap whose elements store their own slot index in capacity and their
 * owning heap through setCurrent, so removeAt can delete any element by its stored index. Each
 * swap updates both elements' indexes, keeping capacity equal to the array position. A removed
 * element gets capacity -1, and setCurrent(null) is called on it. Only poll is synchronized.
 */
package unnamed

open class MinHeap<T> where T : SlotStore, T : Comparable<in T> {
    @JvmField
    var items: Array<T?>? = null
    @Volatile
    private var size = 0

    fun add(item: T) {
        item.setCurrent(this)
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = arrayOfNulls<SlotStore>(4) as Array<T?>
        } else if (size >= items!!.size) {
            items = items!!.copyOf(size * 2)
        }
        val index = size++
        items!![index] = item
        item.capacity = index
        siftUp(index)
    }

    fun removeAt(index: Int): T {
        var index = index
        val items = this.items!!
        size--
        if (index < size) {
            swap(index, size)
            val parent = (index - 1) / 2
            if (index > 0 && items[index]!! < items[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var child = 2 * index + 1
                    if (child >= size) break
                    val current = this.items!!
                    if (child + 1 < size && current[child + 1]!! < current[child]!!) child++
                    if (current[index]!! <= current[child]!!) break
                    swap(index, child)
                    index = child
                }
            }
        }
        val old = items[size]!!
        old.setCurrent(null)
        old.capacity = -1
        items[size] = null
        return old
    }

    @Synchronized
    fun poll(): T? {
        return if (size > 0) removeAt(0) else null
    }

    fun peek(): T? {
        // An emptied heap still yields null here, since removeAt clears each vacated slot.
        return if (items == null) null else items!![0]
    }

    val isEmpty: Boolean
        get() = size == 0

    private fun siftUp(i: Int) {
        var i = i
        while (i > 0) {
            val parent = (i - 1) / 2
            if (items!![parent]!! <= items!![i]!!) break
            swap(i, parent)
            i = parent
        }
    }

    private fun swap(i: Int, i2: Int) {
        val items = this.items!!
        val second = items[i2]!!
        val first = items[i]!!
        items[i] = second
        items[i2] = first
        second.capacity = i
        first.capacity = i2
    }
}
