/*
 * Base for suspending lambdas. With no completion it prints as a lambda through the reflection
 * factory, and otherwise it prints as a continuation.
 */
package unnamed

abstract class SuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(completion), ArityFunction<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            Reflection.factory.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
