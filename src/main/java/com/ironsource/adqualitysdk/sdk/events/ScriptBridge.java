/*
 * Contract for invoking a named script action with arguments, an action context and an execution
 * context.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public interface ScriptBridge {
   Object invokeWithHandler(String name, List<Object> args, ActionContext actionContext, ExecutionContext context);
}
