/*
 * Single-method interface, so a lambda returning R can stand in for it.
 */
package unnamed

fun interface bt<R> : nt<R> {
    operator fun invoke(): R
}
