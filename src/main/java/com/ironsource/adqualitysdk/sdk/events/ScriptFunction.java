/*
 * Contract for calling a named function on a BridgeHost with arguments and an execution context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public interface ScriptFunction {
   Object invokeWithContext(BridgeHost host, String name, List<Object> args, ExecutionContext context);
}
