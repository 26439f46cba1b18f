package com.ironsource.adqualitysdk.sdk.events;

/**
 * Abstract value matcher used during field traversal.
 */
public interface FieldFilter {

    /**
     * Determines whether a discovered field value should be accepted.
     *
     * @param probe active field probe
     */
    public boolean test(TypedResult probe);

}
