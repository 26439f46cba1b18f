/*
 * A literal node that holds a Double, which Literal returns unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class DoubleLiteral extends Literal<Double> {
    public DoubleLiteral(Double d, Slot slot) {
        super(d, slot);
    }
}
