/*
 * Holds one value, set in the constructor and returned by a final getValue. There is no setter.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class ValueHolder<T> implements ValueProvider<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return this.value;
    }
}
