/*
 * Holds an Integer literal and passes it, with its slot, to Literal.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class IntegerWrapper extends Literal<Integer> {
    public IntegerWrapper(Integer value, Slot slot) {
        super(value, slot);
    }
}
