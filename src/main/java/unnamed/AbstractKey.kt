/*
 * A typed context key layered over a base key, where topmostKey walks nested AbstractKey bases to
 * the root key.
 */
package unnamed

public abstract class AbstractKey<B : CoroutineContextBase.ContextElement, E : B>(
    baseKey: CoroutineContextBase.ContextKey<B>,
    val safeCast: (CoroutineContextBase.ContextElement) -> E?
) : CoroutineContextBase.ContextKey<E> {

    
    val topmostKey: CoroutineContextBase.ContextKey<*> = if (baseKey is AbstractKey<*, *>) baseKey.topmostKey else baseKey
}
