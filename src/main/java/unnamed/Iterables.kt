package unnamed

import java.util.LinkedHashSet

/**
 * Appends all elements to the given [destination] collection.
 */
public fun <T, C : MutableCollection<in T>> Iterable<T>.addAllTo(destination: C): C {
    for (item in this) destination.add(item)
    return destination
}

/**
 * Returns a [Set] of all elements.
 *
 * The returned set preserves the element iteration order of the original collection.
 */
public fun <T> Iterable<T>.toSet(): Set<T> {
    // A receiver that is not a Collection is collected by iterating over it.
    val collection = this as? Collection<T> ?: return addAllTo(LinkedHashSet<T>())
    return when (collection.size) {
        0 -> EmptySet
        1 -> setOf(collection.iterator().next())
        else -> addAllTo(LinkedHashSet(mapCapacity(collection.size)))
    }
}
