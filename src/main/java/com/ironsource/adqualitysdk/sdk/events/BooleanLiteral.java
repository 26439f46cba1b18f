/*
 * A literal node that holds a Boolean, which Literal returns unchanged.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BooleanLiteral extends Literal<Boolean> {
    public BooleanLiteral(Boolean bool, Slot slot) {
        super(bool, slot);
    }
}
