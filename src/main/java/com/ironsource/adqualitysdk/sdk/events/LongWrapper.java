/*
 * Holds a Long literal and passes it, with its slot, to Literal.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class LongWrapper extends Literal<Long> {
    public LongWrapper(Long value, Slot slot) {
        super(value, slot);
    }
}
