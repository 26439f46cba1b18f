/*
 * Serializable base that records a function's argument count and prints it with the class name.
 */
package unnamed

import java.io.Serializable

abstract class LambdaBase(
    val arity: Int
) : Serializable {
    override fun toString(): String = "lambda/$arity: ${javaClass.name}"
}
