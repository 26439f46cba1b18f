package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of field lists, one list per level.
 */
public final class FieldStack {

    /**
     * Internal stack storage. Each entry holds a
     * collection of fields for one level.
     */
    private List<List<Field>> stack = new ArrayList<>();

    /**
     * Index of the current stack level.
     */
    private int depth;

    /**
     * Creates a new stack and initializes one working level.
     */
    public FieldStack() {
        stack.add(depth = 0, new ArrayList<Field>());
    }

    /**
     * Removes a field from the current level buffer.
     */
    public final void removeField(Field field) {
        stack.get(depth).remove(field);
    }

    /**
     * Adds a field to the current stack level.
     */
    public final void addField(Field field) {
        stack.get(depth).add(field);
    }

    /**
     * Closes the current level and returns to the parent stack state.
     */
    public final void pop() {
        stack.remove(depth--);
    }

    /**
     * Opens a new nested stack level.
     */
    public final void push() {
        stack.add(++depth, new ArrayList<Field>());
    }

    /**
     * Returns internal stack.
     */
    public final List<List<Field>> getStack() {
        return stack;
    }

}
