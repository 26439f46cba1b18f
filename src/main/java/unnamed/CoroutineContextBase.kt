package unnamed

/**
 * Context made of [ContextElement]s, each stored under its own [ContextKey].
 */
public interface CoroutineContextBase {
    /**
     * Key under which an element of type [E] is stored.
     */
    public interface ContextKey<E : ContextElement>

    /**
     * A single element; it is a context holding only itself.
     */
    public interface ContextElement : CoroutineContextBase {
        /**
         * Keys are compared with ==, so get and minusKey match an element only by its own key.
         */
        public val key: ContextKey<*>

        /**
         * Returns this element only when the keys are equal, otherwise null.
         */
        public override operator fun <E : ContextElement> get(key: ContextKey<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(initial, this)

        /**
         * Adding an empty context returns this element unchanged. Otherwise the other context's
         * elements are folded onto this one.
         */
        public operator fun plus(context: CoroutineContextBase): CoroutineContextBase =
            if (context === EmptyContext) this else context.fold(this, ContextPlusOperation)

        /**
         * Removing this element's own key leaves EmptyContext.
         */
        public override fun minusKey(key: ContextKey<*>): CoroutineContextBase =
            if (this.key == key) EmptyContext else this
    }

    /**
     * Returns the element for the given [key] or `null` if there is no such element.
     */
    public operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to the current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: ContextKey<*>): CoroutineContextBase
}
