package unnamed

import java.io.Serializable

/**
 * Base for serializable function objects with a fixed arity, printed in lambda form.
 */
abstract class LambdaBase<out R>(
    override val arity: Int
) : ArityFunction<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
