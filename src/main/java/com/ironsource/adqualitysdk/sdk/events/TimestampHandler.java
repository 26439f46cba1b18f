/*
 * Evaluates to a result holding null with markJump called on it, and does nothing else. toString
 * returns a fixed label decoded with the class's XOR key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;

public final class TimestampHandler extends Expression {
    private static long xorKey = 5566881889678930081L;

    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost host) {
        EvalResult result = new EvalResult(
                null
        );
        // markJump is applied to a result made fresh on each call, so no result is shared between
        // evaluations.
        result.markJump();
        return result;
    }

    @Override
    public final String toString() {
        long t = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has been up for any time, so the sign term
        // is 1 and the key is 13913.
        return decode("\u30c3\u068a\u5c76\u93cb\ue9ae\u3f27",
                (t < 0L ? -1 : t == 0L ? 0 : 1) + 13912).intern();
    }

    // XOR-decodes an obfuscated string constant with the given key.
    private static String decode(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            int length = chars.length;
            char[] result = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                result[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index]
                        ^ XorDecodeState.key * XorDecodeState.index
                        ^ xorKey);
                XorDecodeState.index++;
            }
            return new String(result);
        }
    }
}
