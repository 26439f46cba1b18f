/*
 * Contract for a receiver that holds a context and is resumed with a result.
 */
package unnamed

interface CoroutineContinuation<T> {
    val context: CoroutineContextBase
    fun resumeWith(result: Any?)
}
