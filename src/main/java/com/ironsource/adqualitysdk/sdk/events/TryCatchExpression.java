/*
 * Runs a try body in its own ExecutionContext built from the caller's context. If the try body
 * throws anything, it runs the catch body in a new scope that maps the catch clause's name to the
 * caught Throwable, with the outer context as the second constructor argument. equals and hashCode
 * cover the try body, catch body and clause null-safely.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.HashMap;

/**
 * Try/catch block in the expression tree.
 *
 * <p>Evaluates the try body in a nested context; if a throwable is caught the
 * catch body is executed with the exception bound to the catch clause's name.</p>
 */
public final class TryCatchExpression extends Expression {

    private SequenceChain catchBody;
    private SequenceChain tryBody;
    private CatchClause catchClause;

    public TryCatchExpression(SequenceChain tryBody, SequenceChain catchBody, CatchClause catchClause) {
        this.tryBody = tryBody;
        this.catchBody = catchBody;
        this.catchClause = catchClause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || TryCatchExpression.class != obj.getClass())
            return false;

        TryCatchExpression expr = (TryCatchExpression) obj;
        if (tryBody != null ? !tryBody.equals(expr.tryBody) : expr.tryBody != null)
            return false;

        if (catchBody != null ? !catchBody.equals(expr.catchBody) : expr.catchBody != null)
            return false;

        return catchClause != null ? catchClause.equals(expr.catchClause) : expr.catchClause == null;
    }

    @Override
    public final int hashCode() {
        int result = tryBody != null ? tryBody.hashCode() : 0;
        result = 31 * result + (catchBody != null ? catchBody.hashCode() : 0);
        return 31 * result + (catchClause != null ? catchClause.hashCode() : 0);
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        try {
            if (tryBody != null) {
                // The try body gets a separate ExecutionContext constructed from the caller's
                // context.
                return tryBody.evaluate(new ExecutionContext(context), host);
            }
        } catch (Throwable exc) {
            if (catchBody != null) {
                HashMap<String, Object> innerScope = new HashMap<>();

                // Without a clause the catch body still runs, with an empty scope.
                if (catchClause != null) {
                    innerScope.put(StringInterner.intern(catchClause.getName()), exc);
                }

                return catchBody.evaluate(new ExecutionContext(innerScope, context), host);
            }
        }

        // Reached when the try body is null, or when something was thrown and there is no catch
        // body; both cases return an EvalResult of null, and the throwable is discarded.
        return new EvalResult(null);
    }
}
