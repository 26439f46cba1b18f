/*
 * A runnable handler that calls a script function, found by name in createTaskRunnable, with a
 * stored argument list and with itself placed first in that list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class CallbackTask implements JsHandler {
    private List callbackList;
    private Function fn;
    private ExecutionContext ctx;
    private BridgeHost host;

    @Override
    public final void run() {
        // Putting this task at index 0 hands the function its own handler as the first argument.
        // When invoke returns normally, the removal below puts the stored list back as it was for
        // the next run.
        callbackList.add(0, this);
        fn.invoke(ctx, host, callbackList);
        callbackList.remove(0);
    }

    public CallbackTask(List list, Function function, ExecutionContext executionContext, BridgeHost bridgeHost) {
        this.callbackList = list;
        this.fn = function;
        this.ctx = executionContext;
        this.host = bridgeHost;
    }
}
