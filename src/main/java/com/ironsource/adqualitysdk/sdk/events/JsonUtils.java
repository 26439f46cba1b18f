package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConcat;

public final class JsonUtils {

    /** Mixed into every decoded character. */
    private static long cipherSeed;
    /** Mixed into every decoded character. */
    private static int cipherMask;
    /** Mixed into every decoded character. */
    private static char cipherKey = '\u873b';

    public static JSONObject cloneObject(JSONObject object) {
        return copyObject(object, false);
    }

    public static JSONObject copyObject(JSONObject object, boolean stripKey) {
        if (object == null) {
            return new JSONObject();
        }
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            if (stripKey) {
                jsonObject.remove(EventType.strippedKey);
            }
            return jsonObject;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject mergeInto(JSONObject target, JSONObject source) {
        return mergeObjects(target, source, false);
    }

    public static JSONObject mergeObjects(JSONObject target, JSONObject source, boolean stripKey) {
        if (source != null) {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                try {
                    target.put(next, source.get(next));
                } catch (JSONException e) {
                    AdQualityLogger.logErrorThrowable(decodeString(1852693674, "\u0000\u0000\u0000\u0000", (char) 0, "", "").intern(), decodeString(220452602, "\u0000\u0000\u0000\u0000", (char) 57769, "", "").intern(), e);
                }
            }
            if (stripKey) {
                target.remove(EventType.strippedKey);
            }
        }
        return target;
    }

    public static JSONObject buildTimingJson(int firstValue, int secondValue, long firstTimestamp, long secondTimestamp) {
        JSONObject json = new JSONObject();
        try {
            // Without a valid first timestamp every field is reported as -1
            if (firstTimestamp <= -1) {
                json.put(decodeString(-1887216298, "\u0000\u0000\u0000\u0000", (char) 61140, "", "").intern(), -1);
                json.put(decodeString(-554988916, "\u0000\u0000\u0000\u0000", (char) 21368, "", "").intern(), -1);
                json.put(decodeString(1761129919, "\u0000\u0000\u0000\u0000", (char) 4893, "", "").intern(), -1);
                json.put(decodeString(1060376151, "\u0000\u0000\u0000\u0000", (char) 19208, "", "").intern(), -1);
            } else {
                json.put(decodeString(-1887216298, "\u0000\u0000\u0000\u0000", (char) 61140, "", "").intern(), firstValue);
                json.put(decodeString(-554988916, "\u0000\u0000\u0000\u0000", (char) 21368, "", "").intern(), secondValue);
                json.put(decodeString(1761129919, "\u0000\u0000\u0000\u0000", (char) 4893, "", "").intern(), firstTimestamp);
                json.put(decodeString(1060376151, "\u0000\u0000\u0000\u0000", (char) 19208, "", "").intern(), secondTimestamp);
            }
        } catch (JSONException e) {
            AdQualityLogger.logErrorThrowable(decodeString(1852693674, "\u0000\u0000\u0000\u0000", (char) 0, "", "").intern(), decodeString(-65184577, "\u0000\u0000\u0000\u0000", (char) 18059, "", "").intern(), e);
        }
        return json;
    }

    public static void truncateFields(JSONObject jsonObject, int len, List<String> excludeKeys) {
        try {
            JSONArray jsonArray = jsonObject.names();
            if (jsonArray == null) {
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                String key = jsonArray.optString(i);
                if (excludeKeys != null && excludeKeys.contains(key)) {
                    continue;
                }
                truncateField(jsonObject, key, len);
            }
        } catch (JSONException e) {
            AdQualityLogger.logErrorThrowable(decodeString(1852693674, "\u0000\u0000\u0000\u0000", (char) 0, "", "").intern(), decodeString(-1720016607, "\u0000\u0000\u0000\u0000", (char) 0, "", "").intern(), e);
        }
    }

    private static void truncateAllFields(JSONObject object, int maxLength) {
        truncateFields(object, maxLength, null);
    }

    private static void truncateField(JSONObject object, String key, int maxLength) throws JSONException {
        String truncated = truncateValue(object.opt(key), maxLength);
        if (truncated != null) {
            // An empty string removes the key
            String value = truncated.equals("") ? null : truncated;

            object.put(key, value);
        }
    }

    private static String truncateValue(Object value, int maxLength) throws JSONException {
        String result;

        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;

            truncateAllFields(object, maxLength);

            result = null;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;

            truncateArrayItems(array, maxLength);

            result = null;
        } else if (value instanceof String) {
            result = (String) value;

            if (result.length() > maxLength) {
                StringBuilder builder = new StringBuilder().append(result.substring(0, maxLength));
                result = StringConcat.append(decodeString(0, "\u0000\u0000\u0000\u0000", (char) 29714, "", ""), builder);
            }
        } else {
            result = null;
        }

        return result;
    }

    private static void truncateArrayItems(JSONArray array, int maxLength) throws JSONException {
        for (int index = 0; index < array.length(); ++index) {
            truncateArrayItem(array, index, maxLength);
        }
    }

    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        String truncated = truncateValue(array.opt(index), maxLength);
        if (truncated != null) {
            array.put(index, truncated);
        }
    }

    public static Map<String, String> toStringMap(JSONObject object) {
        return toMap(object, new ValueReader<String>() {
            @Override
            public String readValue(JSONObject source, String key) {
                return source.optString(key, null);
            }
        });
    }

    public static <T> Map<String, T> toMap(JSONObject object, ValueReader<T> reader) {
        if (object == null) {
            return null;
        }
        HashMap<String, T> map = new HashMap<>();

        Iterator<String> keys = object.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            map.put(key, reader.readValue(object, key));
        }

        return map;
    }

    public static <T> List<T> toList(JSONArray array, ArrayItemReader<T> reader) {
        if (array == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();

        for (int index = 0; index < array.length(); ++index) {
            T item = reader.readItem(array, index);

            if (item != null) {
                list.add(item);
            }
        }

        return list;
    }

    public static List<String> toStringList(JSONArray array) {
        if (array != null) {
            return toObjectList(array);
        }
        return null;
    }

    public static <T> List<T> toObjectList(JSONArray array) {
        return toList(array, new ArrayItemReader<T>() {
            @Override
            public T readItem(JSONArray source, int index) {
                return (T) source.opt(index);
            }
        });
    }

    public static List<String> optStringList(JSONObject object, String key, List<String> fallback) {
        JSONArray array = object.optJSONArray(key);

        if (array == null) {
            return fallback;
        }
        return toStringList(array);
    }

    public static boolean matchesAnyPattern(String text, JSONArray patterns) {
        if (text != null && patterns != null) {
            for (int index = 0; index < patterns.length(); ++index) {
                if (text.matches(patterns.optString(index))) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String firstPresentKey(JSONObject object, JSONArray keys) {
        if (object != null && keys != null) {
            for (int index = 0; index < keys.length(); ++index) {
                String key = keys.optString(index);
                if (object.has(key)) {
                    return key;
                }
            }
        }

        return null;
    }

    public interface ArrayItemReader<T> {
        T readItem(JSONArray array, int index);
    }

    public interface ValueReader<T> {
        T readValue(JSONObject object, String key);
    }

    /** Decodes an obfuscated string constant. */
    private static String decodeString(int offset, String seed, char keyMask, String key, String data) {
        char[] encoded = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CipherState.transformLock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] = (char) (seedState[2] + offset);
            char[] decoded = new char[encoded.length];
            CipherState.transformCounter = 0;
            while (true) {
                int position = CipherState.transformCounter;
                if (position < encoded.length) {
                    int mixIndex = (position + 2) % 4;
                    int slot = (position + 3) % 4;
                    char step = (char) (((keyState[position % 4] * 32718) + seedState[mixIndex]) % 65535);
                    CipherState.transformStep = step;
                    seedState[slot] = (char) (((keyState[slot] * 32718) + seedState[mixIndex]) / 65535);
                    keyState[slot] = step;
                    int current = CipherState.transformCounter;
                    decoded[current] = (char) ((((cipherSeed ^ encoded[current]) ^ keyState[slot]) ^ cipherMask) ^ cipherKey);
                    CipherState.transformCounter = current + 1;
                } else {
                    return new String(decoded);
                }
            }
        }
    }
}
