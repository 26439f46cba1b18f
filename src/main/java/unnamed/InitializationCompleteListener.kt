/*
 * Single-method callback, usable as a lambda, signalled when initialization completes.
 */
package unnamed

fun interface InitializationCompleteListener {
    fun onInitializationCompleted()
}
