/*
 * Gives numeric binary operators their shared evaluation: both children are resolved as numbers,
 * left then right, passed to the subclass's apply, and the returned Number is wrapped in an
 * EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.events;

/**
 * Base class for arithmetic binary operations (+, -, *, /...)
 */
public abstract class ArithmeticExpression extends BinaryNode {

    public ArithmeticExpression(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        Number left = getLeft().resolve(context, host).asNumber();
        Number right = getRight().resolve(context, host).asNumber();
        return new EvalResult(apply(left, right));
    }

    public abstract Number apply(Number left, Number right);
}
