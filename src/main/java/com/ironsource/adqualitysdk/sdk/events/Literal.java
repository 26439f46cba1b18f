/*
 * Holds a fixed value, which evaluate wraps in a new EvalResult without reading the context or
 * host. equals needs the exact same runtime class and equal values, so a plain Literal and a
 * subclass holding the same value differ, while two null values match. hashCode is 0 for null,
 * which keeps it consistent with equals.
 */
package com.ironsource.adqualitysdk.sdk.events;

public class Literal<T> extends ExpressionNode {
    private T value;

    @Override
    public final EvalResult evaluate(ExecutionContext dlVar, BridgeHost ciVar) {
        return new EvalResult(this.value);
    }

    public Literal(T t, Slot slot) {
        super(slot);
        this.value = t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            Literal<?> literal = (Literal<?>) obj;
            T t2 = this.value;
            Object t = literal.value;
            if (t2 != null) {
                return t2.equals(t);
            }
            if (t == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        T t = this.value;
        if (t != null) {
            i = t.hashCode();
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
