/*
 * A marker interface that extends s20 with a covariant value type V.
 */
package unnamed

interface ValueHolder<out V : Any?> : s20<V>
