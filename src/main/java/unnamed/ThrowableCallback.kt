/*
 * Abstract linked-list node that also acts as a function from Throwable to Unit.
 */
package unnamed

abstract class ThrowableCallback : LinkedNode(), Function1<Throwable, Unit> {
    abstract fun onThrowable(throwable: Throwable)
}
