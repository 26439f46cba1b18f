package com.ironsource.adqualitysdk.sdk.events;

/**
 * Base abstract class for all event expressions.
 *
 * <p>Defines the {@code evaluate} contract that every concrete expression
 * node must implement.</p>
 */
public abstract class Expression {
    public abstract EvalResult evaluate(ExecutionContext context, BridgeHost host);
}
