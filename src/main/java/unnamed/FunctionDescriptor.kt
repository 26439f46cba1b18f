/*
 * Adds read-only external, infix, inline, operator and suspend flags to both parents.
 */
package unnamed

public interface FunctionDescriptor<R> : CallableDescriptor<R>, OnImpressionListenerScreen<R> {
	val isExternal: Boolean
	val isInfix: Boolean
	val isInline: Boolean
	val isOperator: Boolean
	override val isSuspend: Boolean
}
