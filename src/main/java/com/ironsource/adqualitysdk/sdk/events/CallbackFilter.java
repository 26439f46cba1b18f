/*
 * Turns a Query's matcher into a ResultFilter by storing the scope, host and extra arguments at
 * construction and passing them to the matcher on every test call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class CallbackFilter implements ResultFilter {
    private Query query;
    private ExecutionContext scope;
    private BridgeHost bridge;
    private List args;

    public CallbackFilter(Query query,
                          ExecutionContext scope,
                          BridgeHost bridge,
                          List args) {
        this.query = query;
        this.scope = scope;
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public final boolean test(TypedResult<?> result) {
        return this.query.getMatcher().matches(result, this.scope, this.bridge, this.args);
    }
}
