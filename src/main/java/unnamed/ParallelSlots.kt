/*
 * Holds callback and value arrays with one slot per coroutine, sized by nCoroutines, plus a
 * mutable counter.
 */
package unnamed

class ParallelSlots (
    private val scope: CoroutineContextBase,
    nCoroutines: Int
) {
    private val slots = arrayOfNulls<ResultCallback<Any?>?>(nCoroutines)
    private val values = arrayOfNulls<Any?>(nCoroutines)
    var count = 0
}
