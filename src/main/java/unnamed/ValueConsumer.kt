/*
 * A Flow that can also receive values pushed in through accept.
 */
package unnamed

interface ValueConsumer<T> : Flow<T> {
    fun accept(value: T)
}
