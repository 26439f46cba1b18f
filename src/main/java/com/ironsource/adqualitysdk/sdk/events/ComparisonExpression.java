package com.ironsource.adqualitysdk.sdk.events;

import java.math.BigDecimal;

/**
 * Base for comparison operations (>, >=, <, <=)
 */
public abstract class ComparisonExpression extends BinaryNode {

    public ComparisonExpression(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        Object left = getLeft().resolve(context, host).value();
        Object right = getRight().resolve(context, host).value();

        try {
            // Values whose text parses as BigDecimal compare numerically, and compareTo ignores
            // scale, so "2" and 2.0 compare as equal. Any failure, including a null operand's
            // NullPointerException, falls back to compareValues.
            BigDecimal leftValue = new BigDecimal(left.toString());
            BigDecimal rightValue = new BigDecimal(right.toString());
            // compareTo returns a negative number, zero or a positive number, and isSatisfied maps
            // that to the operator.
            return new EvalResult(isSatisfied(leftValue.compareTo(rightValue)));
        } catch (Exception ignored) {
            return new EvalResult(compareValues(left, right));
        }
    }

    /**
     * Compare two values for custom types.
     *
     * @param left  left operand
     * @param right right operand
     * @return true if condition is satisfied
     */
    public abstract boolean compareValues(Object left, Object right);

    /**
     * Check if comparison result satisfies the operator.
     *
     * @param comparisonResult result of BigDecimal.compareTo
     * @return true if condition is satisfied
     */
    public abstract boolean isSatisfied(int comparisonResult);
}
