/*
 * Delivers broadcast intents to a script function. onReceive either calls the function at once or
 * posts a ReceiverTask, which later calls the static dispatchReceive with the handler's stored
 * state. Both paths pass the handler, the context and the intent ahead of the stored extras, so
 * the script sees the same list either way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverHandler extends BroadcastReceiver {
    private WebBridgeHandlers val$handlers;
    private boolean val$async;
    public final Function val$fn;
    public final ExecutionContext val$ctx;
    public final BridgeHost val$host;
    public final List val$list;

    public ReceiverHandler(WebBridgeHandlers handlers, boolean z, Function function, ExecutionContext executionContext, BridgeHost bridgeHost, List list) {
        this.val$handlers = handlers;
        this.val$async = z;
        this.val$fn = function;
        this.val$ctx = executionContext;
        this.val$host = bridgeHost;
        this.val$list = list;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // When val$async is true, the function runs synchronously inside onReceive and its result
        // is discarded. Otherwise the call leaves onReceive through the host.
        if ((this.val$async ? 'I' : 'J') == 'I') {
            this.val$fn.invoke(this.val$ctx, this.val$host, WebBridgeHandlers.buildArgs(this.val$list, new Object[]{this, context, intent}));
            return;
        }
        this.val$host.post(new ReceiverTask(this, context, intent));
    }

    /**
     * Static so that ReceiverTask can dispatch with fields it reads from the handler. It builds
     * the same list as the direct path: with extras [a], the function gets [handler, context,
     * intent, a].
     */
    public static void dispatchReceive(ReceiverHandler o, Function fn, ExecutionContext ctx, BridgeHost host, List list, Context context, Intent intent) {
        fn.invoke(ctx, host, WebBridgeHandlers.buildArgs(list, new Object[]{o, context, intent}));
    }
}
