/*
 * Context element that creates per-context state of type S and accepts a result.
 */
package unnamed

interface ResultCallback<S> : CoroutineContextBase.ContextElement {
    fun createState(context: CoroutineContextBase): S

    fun onResult(value: Any?)
}
