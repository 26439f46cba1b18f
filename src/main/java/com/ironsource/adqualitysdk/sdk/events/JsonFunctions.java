/*
 * Bridge functions that read, write and validate JSON through the host core, and that return the
 * host's root JSON object. The optional boolean flags in fetchJson and saveJson default to true
 * when the argument is absent.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends BridgeFunction {
    public static JSONObject getRootJson(BridgeHost host) {
        return host.getRoot();
    }

    public static JSONObject fetchJson(BridgeHost host, List<Object> args) {
        JSONObject path = getArg(args, 0, JSONObject.class);
        boolean strict = args.size() > 1 ? getArg(args, 1, Boolean.class) : true;
        return host.getCore().readJson(path, strict);
    }

    public static JSONObject saveJson(BridgeHost host, List<Object> args) {
        JSONObject path = getArg(args, 0, JSONObject.class);
        JSONObject value = getArg(args, 1, JSONObject.class);
        // With only path and value given, writeJson receives true for the flag.
        boolean lenient = args.size() > 2 ? getArg(args, 2, Boolean.class) : true;
        host.getCore().writeJson(path, value, lenient);
        return null;
    }

    public static boolean isValid(BridgeHost host, List<Object> args) {
        return host.getCore().isValidJson(getArg(args, 0, JSONObject.class));
    }
}
