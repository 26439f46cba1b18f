package unnamed

/**
 * Size of this iterable if it is a collection, otherwise 10.
 */
fun <T> Iterable<T>.sizeOf(): Int {
    return if (this is Collection<*>) {
        size
    } else {
        // Non-collections are not traversed, and 10 is returned without counting elements.
        10
    }
}
