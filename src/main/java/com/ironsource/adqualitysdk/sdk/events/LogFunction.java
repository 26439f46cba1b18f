/*
 * Reports an error on behalf of a bridge caller. A tag and a Throwable are read from the argument
 * list, and a message is built from the host name, an infix string and the hex hash of the tag.
 * Everything is then passed to the host's reportError. Optional later arguments supply a
 * JSONObject of extra data and a flag for file logging. The infix comes from decodeString, which
 * works from the static seed under CharShuffler.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public final class LogFunction extends BridgeFunction {
    /**
     * These counters are advanced modulo 128 on each logged call that has extra arguments, and
     * their parity chooses which argument index is read for the JSON.
     */
    private static int cursor = 1;
    private static long seed = -6436389034193213542L;
    private static int state = 0;

    /**
     * Argument 0 must be a non-null String, because its hashCode feeds the message.
     */
    public static Object log(BridgeHost bridgeHost, List<Object> args) {
        String tag = getArg(args, 0, String.class);
        // Example: a tag whose hashCode is 255 adds "ff" after the host name and the infix.
        String message = new StringBuilder().append(bridgeHost.getName())
                .append(decodeString("", TextUtils.getCapsMode("", 0, 0)).intern())
                .append(Integer.toHexString(tag.hashCode())).toString();
        Throwable exception = getArg(args, 1, Throwable.class);
        // With only a tag and a throwable, no JSON is attached and logToFile is false.
        if (args.size() <= 2) {
            bridgeHost.getUtils().reportError(bridgeHost.getName(), tag, message, exception, null, false);
        } else {
            int i2 = cursor + 25;
            state = i2 % 128;
            JSONObject json;
            boolean logToFile;
            // A JSONObject third argument may be followed by a Boolean fourth argument for
            // logToFile. A Boolean third argument is itself the flag, with no JSON. Any other type
            // falls back to null and false.
            if (isArgOfType(args, 2, JSONObject.class)) {
                int i4 = state + 21;
                cursor = i4 % 128;
                int minSize;
                if (i4 % 2 == 0) {
                    json = getArg(args, 4, JSONObject.class);
                    minSize = 4;
                } else {
                    json = getArg(args, 2, JSONObject.class);
                    minSize = 3;
                }
                // The list must be longer than minSize before index 3 is examined; otherwise
                // logToFile stays false.
                if (args.size() <= minSize) {
                    logToFile = false;
                } else if (isArgOfType(args, 3, Boolean.class)) {
                    logToFile = getArg(args, 3, Boolean.class);
                } else {
                    logToFile = false;
                }
            } else if (isArgOfType(args, 2, Boolean.class)) {
                logToFile = getArg(args, 2, Boolean.class);
                json = null;
            } else {
                json = null;
                logToFile = false;
            }
            bridgeHost.getUtils().reportError(bridgeHost.getName(), tag, message, exception, json, logToFile);
        }
        return null;
    }

    private static String decodeString(String input, int offset) {
        // The CharShuffler indices are static and are rewritten in the loop, so holding the lock
        // keeps concurrent callers from disturbing each other's position.
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffle(seed, input != null ? input.toCharArray() : null, offset);
            CharShuffler.secondIndex = 4;
            while (true) {
                // The first four shuffled chars serve only as a key and are dropped from the
                // returned string.
                if (CharShuffler.secondIndex >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int secondIndex = CharShuffler.secondIndex;
                CharShuffler.firstIndex = secondIndex - 4;
                // Example: at index 6 the key char is decoded[2] and the multiplier is 2, so the
                // new char is decoded[2] ^ decoded[6] ^ (2 * seed), cut to 16 bits by the cast.
                decoded[secondIndex] = (char) (decoded[secondIndex % 4] ^ decoded[secondIndex] ^ (CharShuffler.firstIndex * seed));
                CharShuffler.secondIndex++;
            }
        }
    }
}
