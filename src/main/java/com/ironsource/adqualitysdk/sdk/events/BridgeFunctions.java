/*
 * Script-facing accessors that hand out the host's core values, router, context and the global
 * Config directly. Three operations take arguments: sendEvent forwards a type and JSON payload to
 * host.emit, subscribe registers a named script function as a listener wrapped in ScopedCallback,
 * and callHandler passes an event to the campaign handler from SdkInitManager when one exists.
 * decode maps a byte, char or int sequence through charTable under the TableDecodeState lock, and
 * its static mode flags pick which input it reads.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;

import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends BridgeFunction {
    /**
     * charShift is subtracted from every table entry that decode reads. When useBytes is set,
     * decode uses the bytes argument and ignores chars and codes.
     */
    private static int charShift = 102;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};

    public static Activity getActivity(BridgeHost host) {
        return host.getCore().getActivity();
    }

    /**
     * Expects args[0] as a String event type and args[1] as a JSONObject, and getArg lets either
     * be null. Always returns null, so the script gets no value back.
     */
    public static Object sendEvent(BridgeHost host, List<Object> args) {
        final String type = getArg(args, 0, String.class);
        final JSONObject params = getArg(args, 1, JSONObject.class);
        host.emit(type, params);
        return null;
    }

    public static long getTimestamp(BridgeHost host) {
        return host.getCore().getTimestamp();
    }

    public static JSONObject getSettings(BridgeHost host) {
        return host.getCore().getSettings();
    }

    public static JSONObject getDeviceInfo() {
        return Config.getInstance().getDeviceInfo();
    }

    public static Object getContext(BridgeHost host) {
        return host.getContext();
    }

    public static String getSessionId(BridgeHost host) {
        return host.getRouter().getVersion();
    }

    public static String getUserId(BridgeHost host) {
        return host.getRouter().getName();
    }

    public static String getDecodedValue() {
        // Color.red(0) is 0, so the offset passed to decode is 127.
        return decode(null, 127 - Color.red(0), null, "").intern();
    }

    public static Object getConfig(BridgeHost host) {
        return host.getRouter();
    }

    public static EventReport createHolder() {
        return new EventReport();
    }

    /**
     * Looks up the function named by args[0]. Unlike requireHandler, an unknown name returns null
     * instead of throwing. The listener keeps the current scope and host, so later events run the
     * function in that context.
     */
    public final Object subscribe(BridgeHost host, List<Object> args, ExecutionContext scope) {
        final Function callback = host.findFunction(getArg(args, 0, String.class));
        if (callback == null) {
            return null;
        }
        host.addListener(new ScopedCallback(callback, scope, host));
        return null;
    }

    /**
     * args[1] is optional, because getListArg supplies an empty list when it is missing or not a
     * List. If SdkInitManager has no campaign manager, the event is dropped and null is returned.
     */
    public final Object callHandler(List<Object> args) {
        String event = getArg(args, 0, String.class);
        List<Object> params = getListArg(args, 1);
        CampaignInitHandler handler = SdkInitManager.getInstance().getCampaignManager();
        if (handler == null) {
            return null;
        }
        handler.dispatchEvent(event, params);
        return null;
    }

    // Maps the input codes, read back to front, through the char table.
    private static String decode(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            // All three branches share the TableDecodeState length and index fields, so the lock
            // keeps concurrent decodes apart.
            synchronized (TableDecodeState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    char[] out = new char[TableDecodeState.length = byteData.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int index = TableDecodeState.index;
                        // Output position index takes the input element at length-1-index, so the
                        // result comes out reversed; with length 3, out[0] comes from byteData[2].
                        // Java bytes are signed (-128 to 127), so with offset 127 they map to
                        // table indexes 0 to 254. The other two branches subtract offset instead
                        // of adding it.
                        out[index] = (char) (table[byteData[TableDecodeState.length - 1 - index] + offset] - shift);
                        TableDecodeState.index = index + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableDecodeState.length = charData.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int index = TableDecodeState.index;
                        out[index] = (char) (table[charData[TableDecodeState.length - 1 - index] - offset] - shift);
                        TableDecodeState.index = index + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecodeState.length = codes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int index = TableDecodeState.index;
                    out[index] = (char) (table[codes[TableDecodeState.length - 1 - index] - offset] - shift);
                    TableDecodeState.index = index + 1;
                }
                return new String(out);
            }
        } catch (Throwable e) {
            // Any failure, including UnsupportedEncodingException from getBytes, is rethrown as is
            // rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast hides the checked exception type from the compiler, so any Throwable
     * passes through undeclared. The method never returns, and its RuntimeException return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
