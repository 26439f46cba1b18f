package unnamed

/**
 * Represents a callable element.
 *
 * @param R the return type of the callable.
 */
public interface KFunction<out R> : ReflectedElement {
    /**
     * Arguments are positional here; callBy takes them as a map instead.
     */
    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R

    public val parameters: List<Any>

    public val returnType: ReflectedType

    public val typeParameters: List<Any>

    public val visibility: ReflectedVisibility?

    public val isAbstract: Boolean

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isSuspend: Boolean
}
