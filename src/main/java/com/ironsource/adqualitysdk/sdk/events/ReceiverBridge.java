/*
 * Exposes Android pair access and broadcast receiver registration as static functions that take a
 * positional parameter list and return an Object. Each function reads its typed arguments by index
 * with getArg. The receiver functions first pass the given Context through
 * ReflectionHelper.invokeStaticWithContext and act on the Context it returns.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;

import java.util.List;

public final class ReceiverBridge extends BridgeFunction {

    public static Object getPairFirst(List<Object> params) {
        @SuppressWarnings("rawtypes")
        Pair pair = getArg(params, 0, Pair.class);

        return pair.first;
    }

    public static Object getPairSecond(List<Object> params) {
        @SuppressWarnings("rawtypes")
        Pair pair = getArg(params, 0, Pair.class);

        return pair.second;
    }

    public static Object registerReceiver(List<Object> params) {
        Context context = getArg(params, 0, Context.class);
        BroadcastReceiver receiver = getArg(params, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(params, 2, IntentFilter.class);
        // Arguments are read as context, receiver and filter at indexes 0, 1 and 2, and
        // registration uses the Context returned by invokeStaticWithContext, not the caller's.
        ReflectionHelper.registerReceiver(ReflectionHelper.invokeStaticWithContext(context), receiver, filter);

        return null;
    }

    public static Object unregisterReceiver(List<Object> params) {
        Context context = getArg(params, 0, Context.class);
        BroadcastReceiver receiver = getArg(params, 1, BroadcastReceiver.class);
        ReflectionHelper.unregisterReceiver(ReflectionHelper.invokeStaticWithContext(context), receiver);

        return null;
    }

    public static Object getReceiverContext(List<Object> params) {
        Context context = getArg(params, 0, Context.class);

        // Returns the same derived Context that the register and unregister functions act on.
        return ReflectionHelper.invokeStaticWithContext(context);
    }
}
