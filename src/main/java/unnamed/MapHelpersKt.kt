package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException

/**
 * For an ExtendedMap this returns its extra and ignores the key. Otherwise a key mapped to null
 * returns null, and an absent key throws NoSuchElementException.
 */
public fun <K, V> getOrFail(map: Map<K, V>, key: K): V {
    return if (map is ExtendedMap) {
        map.extra as V
    } else {
        map[key] ?: if (map.containsKey(key)) null as V else throw NoSuchElementException("Key $key is missing in the map.")
    }
}

public fun <K, V> putAllPairs(pairs: Iterable<Pair<K, V>>, map: MutableMap<K, V>): MutableMap<K, V> {
    // For a duplicate key, the later pair overwrites the earlier one.
    for ((key, value) in pairs) {
        map[key] = value
    }
    return map
}

public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    // The receiver must be a Collection. Results with more than one pair keep insertion order.
    val collection = this as Collection<Pair<K, V>>
    return when (collection.size) {
        0 -> emptyMap()
        1 -> collection.first().let { Collections.singletonMap(it.first, it.second) }
        else -> putAllPairs(this, LinkedHashMap(CoroutineUtils.mapCapacity(collection.size)))
    }
}
