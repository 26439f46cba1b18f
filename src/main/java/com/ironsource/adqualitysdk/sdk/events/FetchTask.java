/*
 * Runs in the background, reading a map of JSON strings for the loader's key at this task's index
 * and parsing each value into a SessionInfo. The list is posted to the listener on the main
 * thread. A value that fails to parse is logged with the raw text and skipped, so one bad entry
 * does not drop the others. When onError is invoked, it posts an empty list, so the listener still
 * gets a result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

final class FetchTask extends BaseTask {
    private static int stateCounter = 1;
    private static int stateIndex;
    private static char[] fieldsArray = {};
    private DataLoader loader;
    /**
     * Passed as the second argument of getMap and picks which stored map is read.
     */
    private int index;
    public final DataLoader.ResultListener listener;

    public FetchTask(DataLoader loader, int index, DataLoader.ResultListener listener) {
        this.loader = loader;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        final ArrayList arrayList = new ArrayList();
        // The storage key comes from DataLoader.keyFor with a decoded name. Only the map's values
        // are used, and its keys are ignored.
        for (String next : DataLoader.storage(this.loader).getMap(DataLoader.keyFor(this.loader, decode(true, "", new int[]{}).intern()), this.index).values()) {
            try {
                JSONObject jSONObject = new JSONObject(next);
                // Each entry needs a nested JSON object, which is read with getJSONObject and
                // throws if absent. The second field is read with optString, which yields a
                // default instead of failing.
                arrayList.add(new SessionInfo(jSONObject.getJSONObject(decode(false, "", new int[]{}).intern()), jSONObject.optString(decode(false, "", new int[]{}).intern())));
            } catch (Exception unused) {
                // The log message is a decoded prefix followed by the raw text that failed to
                // parse.
                StringBuilder sb = new StringBuilder();
                sb.append(decode(true, "", new int[]{}).intern());
                sb.append(next);
                AdQualityLogger.logWithFlag(DataLoader.logTag(this.loader), decode(false, "", new int[]{}).intern(), sb.toString(), true);
                continue;
            }
            int i = stateIndex + 93;
            stateCounter = i % 128;
        }
        // The listener is called on the main thread, after every entry has been tried.
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void execute() {
                FetchTask.this.listener.onResult(arrayList);
            }
        });
        int i3 = stateCounter + 113;
        stateIndex = i3 % 128;
    }

    @Override
    public final void onError(Throwable th) {
        // The base handling runs first, then the listener gets an empty list instead of a partial
        // one.
        super.onError(th);
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void execute() {
                FetchTask.this.listener.onResult(new ArrayList());
            }
        });
        int i = stateCounter + 75;
        stateIndex = i % 128;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decode(boolean reverse, String s, int[] params) throws UnsupportedEncodingException {
        byte[] bits = s != null ? s.getBytes("") : null;
        String result;
        // Holds BitStringCipher.lock because the loop position is a shared static field. It copies
        // length chars from fieldsArray, starting at params[0].
        synchronized (BitStringCipher.lock) {
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(fieldsArray, start, chars, 0, length);
            if (bits != null) {
                char[] out = new char[length];
                BitStringCipher.position = 0;
                char c = 0;
                while (BitStringCipher.position < length) {
                    int p = BitStringCipher.position;
                    // Each output char is twice the input char, plus the bit, minus the previous
                    // output char. Example: input 50, bit 1 and previous 40 give (100 + 1) - 40 =
                    // 61.
                    if (bits[p] == 1) {
                        out[p] = (char) (((chars[p] << 1) + 1) - c);
                    } else {
                        out[p] = (char) ((chars[p] << 1) - c);
                    }
                    c = out[p];
                    BitStringCipher.position = p + 1;
                }
                chars = out;
            }
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the array after the rotation, so the order of the two steps matters.
            if (reverse) {
                char[] out = new char[length];
                BitStringCipher.position = 0;
                while (BitStringCipher.position < length) {
                    int p = BitStringCipher.position;
                    out[p] = chars[length - p - 1];
                    BitStringCipher.position = p + 1;
                }
                chars = out;
            }
            // Subtracts params[2] from every char, but only when it is positive.
            if (delta > 0) {
                BitStringCipher.position = 0;
                while (BitStringCipher.position < length) {
                    int p = BitStringCipher.position;
                    chars[p] -= params[2];
                    BitStringCipher.position = p + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
