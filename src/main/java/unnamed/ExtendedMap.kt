/*
 * A read-only Map that also exposes one untyped value through getExtra.
 */
package unnamed

interface ExtendedMap<K, V> : Map<K, V> {
	fun getExtra(): Any?
}
