/*
 * Reads a JSON string property and parses it into an ExpressionNode: Splitter.split tokenizes the
 * text and FunctionBuilder builds the tree, both tagged with the DataStore's log tag. A failure in
 * either step is logged with the key and raw text and yields null instead of an exception. decode
 * builds the log message fragments from a four-char state array and a four-char carry array under
 * StreamDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

final class JsonResultParser implements JsonUtils.ValueReader<Object> {
    private static char maskChar;
    /**
     * The three mask values are XORed into every output char in decode.
     */
    private static int maskInt = 2054449420;
    private static long maskLong;
    private DataStore dataStore;

    public JsonResultParser(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    // Stream-decodes the data chars with a state derived from the seed strings.
    private static String decode(int carryShift, String carryInit, char stateXor, String stateInit, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = stateInit != null ? stateInit.toCharArray() : null;
        char[] carryChars = carryInit != null ? carryInit.toCharArray() : null;
        synchronized (StreamDecodeState.lock) {
            // The state and carry arrays are cloned, so the caller's arrays stay unchanged. Both
            // seeds need at least four chars, because the indexes reach 3.
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (stateXor ^ state[0]);
            carry[2] += (char) carryShift;
            int length = dataChars.length;
            char[] out = new char[length];
            StreamDecodeState.index = 0;
            while (true) {
                int index = StreamDecodeState.index;
                if (index >= length) {
                    return new String(out);
                }
                // Each step rewrites slot (index+3)%4 from state[index%4] and carry[(index+2)%4].
                // For index 0, the value comes from state[0] and carry[2], then carry[3] is
                // computed from the old state[3] before state[3] takes the new value.
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                char value = StreamDecodeState.value = (char) ((state[index % 4] * 32718 + carry[next]) % 65535);
                carry[target] = (char) ((state[target] * 32718 + carry[next]) / 65535);
                state[target] = value;
                int pos = StreamDecodeState.index;
                out[pos] = (char) (int) (dataChars[pos] ^ state[target] ^ maskLong ^ maskInt ^ maskChar);
                StreamDecodeState.index = pos + 1;
            }
        }
    }

    @Override
    public final Object readValue(JSONObject parent, String keyName) {
        ExpressionNode expression;
        try {
            String logTag = DataStore.getTag(dataStore);
            String text = parent.optString(keyName);
            List<Token> tokens = Splitter.split(logTag, text, text);
            expression = new FunctionBuilder(logTag, text).build(tokens);
        } catch (Throwable e) {
            Logger2.logThrowable(DataStore.getTag(dataStore),
                    decode(-16777216 - Color.rgb(0, 0, 0), "\0\0\0\0", (char) (View.getDefaultSize(0, 0) + 12568), "", "").intern()
                            + keyName
                            + decode(Color.argb(0, 0, 0, 0), "\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", "").intern()
                            + parent.optString(keyName), e);
            return null;
        }
        return expression;
    }
}
