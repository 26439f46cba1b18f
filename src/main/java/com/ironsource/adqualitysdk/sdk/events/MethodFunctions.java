/*
 * Bridge functions for reflective method lookup through the host core: args[0] chooses what to
 * search and args[1] supplies a MethodFilter, and getMethodInfo returns a new builder for such
 * filters. A Class in args[0] searches that class; any other value, including null, is searched as
 * an instance.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends BridgeFunction {
    public static Method findMethod(BridgeHost host, List<Object> args) {
        final MethodFilter filter = getArg(args, 1, MethodFilter.class);
        if (args.get(0) instanceof Class) {
            return host.getCore().findMethodInClass(getArg(args, 0, Class.class), filter);
        }
        return host.getCore().findMethodOnInstance(getArg(args, 0, Object.class), filter);
    }

    public static List<Method> findMethods(BridgeHost host, List<Object> args) {
        final MethodFilter filter = getArg(args, 1, MethodFilter.class);
        if (args.get(0) instanceof Class) {
            return host.getCore().findMethodsInClass(getArg(args, 0, Class.class), filter);
        }
        return host.getCore().findMethodsOnInstance(getArg(args, 0, Object.class), filter);
    }

    public static MethodFilter.Builder getMethodInfo(BridgeHost host) {
        return host.getCore().newMethodFilterBuilder();
    }
}
