/*
 * A context element that is its own key, so the context it forms holds exactly one entry. Lookup
 * and removal go through the shared ContextElementHelpers, and fold applies the operation once, to
 * this object alone.
 */
package unnamed

object EmptyContext2 : CoroutineContextBase.ContextElement,
    CoroutineContextBase.ContextKey<EmptyContext2> {
    override val key: CoroutineContextBase.ContextKey<*> = this as CoroutineContextBase.ContextKey<*>

    override operator fun <E : CoroutineContextBase.ContextElement> get(key: CoroutineContextBase.ContextKey<E>) = CoroutineContextBase.ContextElement.ContextElementHelpers.get(this as CoroutineContextBase.ContextElement, key)

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContextBase.ContextElement) -> R
    ): R {
        return operation(initial, this)
    }

    override fun minusKey(key: CoroutineContextBase.ContextKey<*>): CoroutineContextBase {
        return CoroutineContextBase.ContextElement.ContextElementHelpers.minusKey(this, key)
    }
}
