/*
 * Event listener that passes each event to a script function. The event name and payload become a
 * two-element argument list, the function runs with the stored scope and host, and its result is
 * cast to JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ScopedCallback implements EventListener {
    private Function handler;
    private ExecutionContext scope;
    private BridgeHost bridge;

    public ScopedCallback(Function handler, ExecutionContext scope, BridgeHost bridge) {
        this.handler = handler;
        this.scope = scope;
        this.bridge = bridge;
    }

    @Override
    public final JSONObject call(String name, JSONObject event) {
        List<Object> args = Arrays.asList(name, event);
        return (JSONObject) (this.handler.invoke(this.scope, this.bridge, args).getResult());
    }
}
