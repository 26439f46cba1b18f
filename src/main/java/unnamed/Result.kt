package unnamed

import java.io.Serializable

/**
 * The value is either a plain T for success or a Failure wrapping the exception.
 */
@JvmInline
value class Result<out T>(
    /**
     * The encapsulated value: either a successfully computed value of type [T]
     * or a [Failure] that wraps a [Throwable].
     */
    val value: Any
) : Serializable {

    /**
     * Returns the encapsulated [Throwable] if this instance is a failure, or `null` otherwise.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Result.Failure -> value.exception
            else -> null
        }

    /**
     * Represents the encapsulated [Throwable] [exception] as a failure.
     */
    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal; hashCode follows the same rule.
         */
        override fun equals(other: Any?): Boolean = other is Result.Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
