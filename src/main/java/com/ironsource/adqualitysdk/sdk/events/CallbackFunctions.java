/*
 * Bridge functions for view lookup, query specs, query-driven value resolution and reflective
 * field access. execute and executeWithFilter wrap a Query in a CallbackFilter, so the host core
 * resolves a value only from results the query's matcher accepts. invokeMethod sorts three
 * argument shapes into type, instance, filter and extra before calling host.getField.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.widget.VideoView;

import java.util.List;

public final class CallbackFunctions extends BridgeFunction {
    public static Object getView(BridgeHost host, List<Object> args) {
        return host.getView(getArg(args, 0, VideoView.class));
    }

    /**
     * args[0] supplies the key list and args[1] an Integer depth; the types of the list elements
     * are not checked.
     */
    public static Query.QueryRange createSpec(List<Object> args) {
        final List<String> keys = getArg(args, 0, List.class);
        final int depth = getArg(args, 1, Integer.class);
        return new Query.QueryRange(keys, depth);
    }

    public final Object execute(ExecutionContext scope, BridgeHost host, List<Object> args) {
        final TypedResult<Object> result = executeWithFilter(scope, host, args);
        return result != null ? result.getValue() : null;
    }

    public final <T> TypedResult<T> executeWithFilter(ExecutionContext scope, BridgeHost host, List<Object> args) {
        Object obj = getArg(args, 0, Object.class);
        Query q = getArg(args, 1, Query.class);
        List<Object> a = getListArg(args, 2);

        // A null query returns null before any lookup, but a null target object is still passed
        // on.
        if (q == null) return null;

        TypeKey<T> typeKey = q.createKey(new CallbackFilter(q, scope, host, a));
        return host.getCore().resolveValue(obj, typeKey);
    }

    /**
     * Accepts (type, filter[, extra]) or (type, instance, filter[, extra]). With fewer than two
     * arguments everything stays null; for example, [String.class, f, x] sets filter f and extra x
     * with no instance.
     */
    public static Object invokeMethod(BridgeHost host, List<Object> args) {
        Class type = null;
        Object instance = null;
        FieldFilter filter = null;
        Object extra = null;
        if (args.size() > 1) {
            type = getArg(args, 0, Class.class);
            if (args.get(1) instanceof FieldFilter) {
                filter = getArg(args, 1, FieldFilter.class);
                if (args.size() > 2) {
                    extra = getArg(args, 2, Object.class);
                }
            } else if (args.size() > 2) {
                instance = getArg(args, 1, Object.class);
                filter = getArg(args, 2, FieldFilter.class);
                if (args.size() > 3) {
                    extra = getArg(args, 3, Object.class);
                }
            }
        }
        return host.getField(type, instance, filter, extra);
    }
}
