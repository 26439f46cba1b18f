/*
 * Accepts a probe only when its value is a String; null is rejected.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class StringValueFilter implements FieldFilter {
    public StringValueFilter() {
    }

    @Override
    public final boolean test(TypedResult probe) {
        return probe.getValue() instanceof String;
    }
}
