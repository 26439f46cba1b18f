/*
 * Evaluates an indexing expression, where the right operand gives the key or index and the left
 * operand gives the container. The right side is resolved first, then the left. JSON objects and
 * Maps are looked up by the key value, and JSON arrays, Lists and object arrays by
 * getIndex().intValue(). Any other container, or an exception raised after the right side is
 * resolved, is logged through LogHelper with the node text and describe(), and yields an
 * EvalResult holding null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscriptNode extends BinaryOperationNode {

    /**
     * Flags and table read by strtranslations: useBytes selects the byte path, otherwise useChars
     * selects the char path, otherwise the int-array path is used. shift is subtracted from every
     * table entry.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int shift = 185;
    private static char[] alphabet = {};

    public SubscriptNode(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final EvalResult evaluate(ExecutionContext executionContext, BridgeHost bridgeHost) {
        // This call sits outside the try, so a failure while resolving the key propagates to the
        // caller instead of being logged.
        EvalResult evaluate = getRight().resolve(executionContext, bridgeHost);
        try {
            Object value = getLeft().resolve(executionContext, bridgeHost).getValue();
            if (value instanceof JSONObject) {
                // JSONObject.opt returns null for a missing key. A null key result or a non-String
                // key throws here and becomes a logged null.
                return new EvalResult(((JSONObject) value).opt((String) evaluate.getValue()));
            } else if (value instanceof JSONArray) {
                // JSONArray.opt returns null for an index out of range, whereas the List and array
                // branches below throw and fall into the catch.
                return new EvalResult(((JSONArray) value).opt(evaluate.getIndex().intValue()));
            } else {
                if (value instanceof Map) {
                    // Map.get matches the key value by equals, so an Integer 1 key does not find
                    // an entry stored under Long 1.
                    return new EvalResult(((Map) value).get(evaluate.getValue()));
                }
                if (value instanceof List) {
                    return new EvalResult(((List) value).get(evaluate.getIndex().intValue()));
                }
                // A null left value throws NullPointerException here, and the catch logs it; a
                // primitive array fails the Object[] cast and is handled the same way.
                if (value.getClass().isArray()) {
                    return new EvalResult(((Object[]) value)[evaluate.getIndex().intValue()]);
                }
                // For an unsupported container type, logs the node text, its location and the
                // offending value, with no throwable, then yields null.
                LogHelper.log(bridgeHost.getTag(), strtranslations(null, (ViewConfiguration.getTapTimeout() >> 16) + 127, null, "").intern() + this + describe() + strtranslations(null, 126 - android.os.Process.getGidForName(""), null, "").intern() + value, (Throwable) null);
                return new EvalResult((Object) null);
            }
        } catch (Exception e) {
            // Logs the node text and location with the exception attached; the value is left out
            // because it may not have been obtained.
            LogHelper.log(bridgeHost.getTag(), strtranslations(null, TextUtils.indexOf("", "") + 127, null, "").intern() + this + describe(), e);
            return new EvalResult((Object) null);
        }
    }

    /**
     * Decodes an obfuscated string literal by reverse lookup in the alphabet table.
     */
    private static String strtranslations(String str, int base, int[] codes, String bytesSource) {
        // Any throwable raised while decoding, including checked ones from getBytes, is rethrown
        // unchanged through sneakyThrow.
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            synchronized (CounterState.lock) {
                char[] table = alphabet;
                int offset = shift;
                if (useBytes) {
                    CounterState.indexB = bytes.length;
                    char[] decoded = new char[CounterState.indexB];
                    CounterState.indexA = 0;
                    while (CounterState.indexA < CounterState.indexB) {
                        // Output char i comes from input position length - 1 - i, so the result
                        // reads backwards; with two inputs, the last input produces the first
                        // char. The byte path adds base before indexing the alphabet, while the
                        // other two paths subtract it.
                        decoded[CounterState.indexA] = (char) (table[bytes[(CounterState.indexB - 1) - CounterState.indexA] + base] - offset);
                        CounterState.indexA++;
                    }
                    return new String(decoded);
                } else if (useChars) {
                    CounterState.indexB = chars.length;
                    char[] decoded = new char[CounterState.indexB];
                    CounterState.indexA = 0;
                    while (CounterState.indexA < CounterState.indexB) {
                        decoded[CounterState.indexA] = (char) (table[chars[(CounterState.indexB - 1) - CounterState.indexA] - base] - offset);
                        CounterState.indexA++;
                    }
                    return new String(decoded);
                } else {
                    CounterState.indexB = codes.length;
                    char[] decoded = new char[CounterState.indexB];
                    CounterState.indexA = 0;
                    while (CounterState.indexA < CounterState.indexB) {
                        decoded[CounterState.indexA] = (char) (table[codes[(CounterState.indexB - 1) - CounterState.indexA] - base] - offset);
                        CounterState.indexA++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
