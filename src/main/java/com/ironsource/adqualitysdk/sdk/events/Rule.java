package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

public final class Rule {

    public static final class Builder {
        private Rule rule;

        public Builder() {
            rule = new Rule();
        }

        public final Builder instanceOf(Class<?> cls) {
            rule.setMatcher(new InstanceMatcher(cls));
            return this;
        }

        public final Builder assignableTo(Class<?> cls) {
            rule.setMatcher(new AssignableMatcher(cls));
            return this;
        }

        public final Builder exactType(Class<?> cls) {
            rule.setMatcher(new ExactTypeMatcher(cls));
            return this;
        }

        public final Builder name(String name) {
            rule.setName(name);
            return this;
        }

        public final Rule build() {
            return rule;
        }
    }

    private TypeMatcher matcher;
    private String name;

    public Rule() {
    }

    /**
     * Returns false if a matcher is set and rejects the result.
     * Otherwise, if a function name is set and the host knows that function,
     * returns the function's result for the params with the result prepended.
     * Else returns true.
     */
    public final boolean evaluate(
            TypedResult typedResult,
            ExecutionContext execution,
            BridgeHost host,
            List<Object> params
    ) {
        if (matcher != null && !matcher.matches(typedResult)) {
            return false;
        }

        if (null != name) {
            Function function = host.getFunction(name);
            if (function != null) {
                List<Object> mutatedParams = new ArrayList<>(params);
                mutatedParams.add(0, typedResult);

                return function.invoke(execution, host, mutatedParams).asBoolean();
            }
        }
        return true;
    }

    private void setMatcher(TypeMatcher matcher) {
        this.matcher = matcher;
    }

    private void setName(String name) {
        this.name = name;
    }

    public abstract static class TypeMatcher {
        private Class<?> type;

        public TypeMatcher(Class<?> type) {
            this.type = type;
        }

        /**
         * Returns whether typedResult match
         */
        public abstract boolean matches(TypedResult typedResult);

        public final Class<?> getType() {
            return type;
        }
    }

    /**
     * InstanceMatcher checks whether the result's value is an instance of the given class
     */
    public static final class InstanceMatcher extends TypeMatcher {
        public InstanceMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(TypedResult typedResult) {
            return getType().isInstance(typedResult.getValue());
        }
    }

    /**
     * AssignableMatcher checks whether the result's field type can be assigned to the given class
     */
    public static final class AssignableMatcher extends TypeMatcher {
        public AssignableMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(TypedResult typedResult) {
            return getType().isAssignableFrom(typedResult.getField().getType());
        }
    }

    /**
     * ExactTypeMatcher checks whether the given class equals the result's field type
     */
    public static final class ExactTypeMatcher extends TypeMatcher {
        public ExactTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean matches(TypedResult typedResult) {
            return getType().equals(typedResult.getField().getType());
        }
    }
}
