package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;

/**
 * Probe that allows free access to {@link Field} and its value.
 *
 * @param <T> field type
 */
public interface TypedResult<T> {

    /**
     * @return the field
     */
    public Field getField();

    /**
     * @return field value
     */
    public T getValue();

}
