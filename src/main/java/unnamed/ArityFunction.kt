/*
 * Extends Kotlin's Function marker with an integer arity that implementers must supply.
 */
package unnamed

interface ArityFunction<R> : Function<R> {
    val arity: Int
}
