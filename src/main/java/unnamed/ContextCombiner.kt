/*
 * Combines an accumulated context with one element, shaped as a fold step: any existing entry with
 * the same key is replaced, and any KeyImpl.INSTANCE entry is kept in the last position.
 */
package unnamed

object ContextCombiner : Function2<CoroutineContextBase, CoroutineContextBase.ContextElement, CoroutineContextBase> {
    override  fun invoke(acc: CoroutineContextBase, element: CoroutineContextBase.ContextElement): CoroutineContextBase {
        val minusKey = acc.minusKey(element.key)
        if (minusKey ===  ContextBase.fromScopeType) return element
        val interceptor = minusKey[KeyImpl.INSTANCE]
        return if (interceptor == null) CombinedContext(minusKey, element) else {
            val left = minusKey.minusKey(KeyImpl.INSTANCE)
            if (left !== ContextBase.fromScopeType) CombinedContext(
                CombinedContext(left, element),
                interceptor
            ) else CombinedContext(element, interceptor)
        }
    }
}
