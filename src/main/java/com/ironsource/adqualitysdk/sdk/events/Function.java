package com.ironsource.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Function {
    private String name;
    private String[] paramNames;
    private Expression body;

    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] decodeTable = new char[0];

    public Function(String content, String name, JSONObject obj) {
        this.name = StringInterner.intern(name);
        List paramNames = JsonUtils.mapItems(
                obj.optJSONArray(decodeString(false, "", new int[]{}).intern()),
                new JsonUtils.ArrayItemReader() {
            @Override
            public Object readItem(JSONArray array, int index) {
                return StringInterner.intern(array.optString(index));
            }
        });
        this.paramNames = new String[paramNames.size()];
        paramNames.toArray(this.paramNames);
        try {
            List<Token> tokens = Splitter.split(content, name, obj.optString(decodeString(true, "\u0001\u0001\u0001\u0001", new int[]{}).intern()));
            FunctionBuilder builder = new FunctionBuilder(content, name);
            this.body = builder.build(tokens);
        } catch (Throwable e) {
            Logger2.logError(content, decodeString(true, "", new int[]{}).intern() + this.name, e);
        }
    }

    public final EvalResult invoke(ExecutionContext context, BridgeHost bridge, List<Object> actualParamValues) {
        Map<String, Object> args = mapArguments(bridge, actualParamValues, Arrays.asList(paramNames));
        ExecutionContext subContext = new ExecutionContext(args, context.getScope());
        Expression body = this.body;
        if (body == null) {
            Logger2.logError(bridge.getTag(), decodeString(false, "", new int[]{}).intern() + this.name + decodeString(true, "", new int[]{}).intern(), null);
            return null;
        }
        int step = counterA + 77;
        counterB = step % 128;
        if (step % 2 == 0) {
            return body.evaluate(subContext, bridge);
        }
        body.evaluate(subContext, bridge);
        throw null;
    }

    public final String getName() {
        int step = counterB + 15;
        counterA = step % 128;
        String name = this.name;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
        return name;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(boolean reversed, String str, int[] keys) {
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        synchronized (DecodeState.lock) {
            int startIndex = keys[0];
            int length = keys[1];
            int prefixLength  = keys[2];
            int ishiftKey = keys[3];

            char[] decChunk = new char[length];
            System.arraycopy(decodeTable, startIndex, decChunk, 0, length);

            if (bytes != null) {
                char[] chunk = decChunk;
                decChunk = new char[length];
                DecodeState.counter = 0;
                char lastChar = '\0';
                while (DecodeState.counter < length) {
                    if (bytes[DecodeState.counter] == 1) {
                        decChunk[DecodeState.counter] = (char) (2 * chunk[DecodeState.counter] + 1 - lastChar);
                    } else {
                        decChunk[DecodeState.counter] = (char) (2 * chunk[DecodeState.counter] - lastChar);
                    }
                    lastChar = decChunk[DecodeState.counter];
                    DecodeState.counter++;
                }
            }
            if (ishiftKey > 0) {
                char[] basebuf = decChunk;
                decChunk = new char[length];
                System.arraycopy(basebuf, 0, decChunk, 0, length);

                System.arraycopy(basebuf, ishiftKey, decChunk, 0, length - ishiftKey);
                System.arraycopy(basebuf, 0, decChunk, length - ishiftKey, ishiftKey);
            }
            if (reversed) {
                char[] buf = decChunk;
                decChunk = new char[length];
                DecodeState.counter = 0;
                while (DecodeState.counter < length) {
                    decChunk[DecodeState.counter] = buf[length - DecodeState.counter - 1];
                    DecodeState.counter++;
                }
            }
            if (prefixLength > 0) {
                DecodeState.counter = 0;
                while (DecodeState.counter < length) {
                    decChunk[DecodeState.counter] = (char) (decChunk[DecodeState.counter] - keys[2]);
                    DecodeState.counter++;
                }
            }

            String resstr = new String(decChunk);
            return resstr;
        }
    }


    private Map<String, Object> mapArguments(BridgeHost bridge, List<Object> actualParamValues, List<String> paramNames) {
        int step = counterA + 93;
        counterB = step % 128;
        boolean sizesMatch;
        if (step % 2 == 0) {
            sizesMatch = actualParamValues.size() == paramNames.size();
        } else {
            int valueCount = actualParamValues.size();
            int nameCount = paramNames.size();
            int trap = 15 / 0;
            sizesMatch = valueCount == nameCount;
        }
        if (sizesMatch) {
            HashMap map = new HashMap();
            for (int index = 0; index < actualParamValues.size(); index++) {
                int loopStep = counterA + 75;
                counterB = loopStep % 128;
                if (loopStep % 2 != 0)
                    map.put(paramNames.get(index), actualParamValues.get(index));
                else
                    map.put(paramNames.get(index), actualParamValues.get(index));
            }
            int exitStep = counterB + 13;
            counterA = exitStep % 128;
            if (exitStep % 2 != 0) {
                return map;
            }
            throw null;
        }
        Logger2.logError(bridge.getTag(), this.name + decodeString(true, null, new int[]{}).intern() + paramNames.size() + decodeString(false, "", new int[]{}).intern() + actualParamValues.size(), null);
        return null;

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
