/*
 * Builds strings from three fixed parts: a prefix and two endpoint values, all produced by decode
 * in the constructor. build joins the prefix, a decoded separator and a caller's suffix. decode is
 * a 16-round Feistel-style transform keyed by the static keys array. The static initializer fills
 * that array through initKeys before its own first decode. The accessors also step the shared
 * static counters seed and state modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class UrlBuilder {
    private static int[] keys;
    private static int seed;
    private static int state;
    private String secondEndpoint;
    private String firstEndpoint;
    private String prefix;

    static {
        seed = 1;
        // This must precede the decode below, because decode clones keys and needs the array to
        // exist.
        initKeys();
        int[] iArr = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The decoded value is interned but not stored.
        decode(iArr, (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 15).intern();
        int i = state + 5;
        seed = i % 128;
        if (i % 2 == 0) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * All three fields are decoded once, here. The getters then return the same interned strings,
     * and nothing reassigns the fields after construction.
     */
    public UrlBuilder() {
        int[] iArr = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign comparison gives -1, 0 or 1, so the prefix length is 22, 23 or 24.
        this.prefix = decode(iArr, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 23).intern();
        this.firstEndpoint = decode(new int[]{}, 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        // Color.green(0) extracts the green byte of 0, which is 0, so the length is 15.
        this.secondEndpoint = decode(new int[]{}, Color.green(0) + 15).intern();
    }

    // Joins the prefix, a decoded separator and the given suffix; null parts become empty.
    public final String build(String str) {
        // If the prefix is null and the suffix is "x", the result is the separator followed by
        // "x". If both are null, only the separator remains.
        StringBuilder sb = new StringBuilder();
        String str2 = this.prefix;
        if (str2 != null) {
            int i = state + 113;
            seed = i % 128;
            if (i % 2 == 0) {
                try {
                    int i2 = 54 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            str2 = "";
        }
        StringBuilder append = sb.append(str2).append(decode(new int[]{}, -MotionEvent.axisFromString("")).intern());
        if (str == null) {
            str = "";
        } else {
            int i3 = state + 75;
            seed = i3 % 128;
        }
        return append.append(str).toString();
    }

    // Decodes an obfuscated string with a 16-round Feistel network over the key schedule.
    private static String decode(int[] iArr, int i) {
        // CipherHelper keeps left, right and index in static fields, so the lock serializes all
        // decodes. iArr is read in pairs and must have even length. Each pair yields four chars,
        // and the output is truncated to i chars.
        synchronized (CipherHelper.lock) {
            char[] cArr = new char[4];
            int length = iArr.length << 1;
            char[] cArr2 = new char[length];
            // permuteKeys works only on this clone, before and after each block. Each block
            // therefore sees the schedule as the previous block left it, and keys itself is never
            // passed to permuteKeys.
            int[] iArr2 = (int[]) keys.clone();
            CipherHelper.index = 0;
            while (CipherHelper.index < iArr.length) {
                cArr[0] = (char) (iArr[CipherHelper.index] >> 16);
                cArr[1] = (char) iArr[CipherHelper.index];
                cArr[2] = (char) (iArr[CipherHelper.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherHelper.index + 1];
                // The high and low halves of each int are rejoined into one 32-bit word. For
                // example, iArr[k] = 0x00410042 gives chars 0x0041 and 0x0042, and left becomes
                // 0x00410042 again.
                CipherHelper.left = (cArr[0] << 16) + cArr[1];
                CipherHelper.right = (cArr[2] << 16) + cArr[3];
                CipherHelper.permuteKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round XORs subkey i2 into left and passes it through roundFunction. The
                    // result is XORed into right, and the halves are then swapped.
                    CipherHelper.right ^= CipherHelper.roundFunction(CipherHelper.left ^= iArr2[i2]);
                    int i3 = CipherHelper.left;
                    CipherHelper.left = CipherHelper.right;
                    CipherHelper.right = i3;
                }
                // The three XORs swap left and right without a temporary, which undoes the last
                // round's swap. Subkeys 16 and 17 are then mixed in, so the schedule needs at
                // least 18 entries.
                CipherHelper.left ^= CipherHelper.right;
                CipherHelper.right ^= CipherHelper.left;
                CipherHelper.left ^= CipherHelper.right;
                CipherHelper.right ^= iArr2[16];
                CipherHelper.left ^= iArr2[17];
                cArr[0] = (char) (CipherHelper.left >>> 16);
                cArr[1] = (char) CipherHelper.left;
                cArr[2] = (char) (CipherHelper.right >>> 16);
                cArr[3] = (char) CipherHelper.right;
                CipherHelper.permuteKeys(iArr2);
                cArr2[CipherHelper.index << 1] = cArr[0];
                cArr2[(CipherHelper.index << 1) + 1] = cArr[1];
                cArr2[(CipherHelper.index << 1) + 2] = cArr[2];
                cArr2[(CipherHelper.index << 1) + 3] = cArr[3];
                CipherHelper.index += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    /**
     * initKeys replaces the static schedule that every later decode clones. Calling it again
     * changes the output of all subsequent decodes.
     */
    public static void initKeys() {
        keys = new int[]{};
    }

    public final String getFirstEndpoint() {
        int i = state + 87;
        int i2 = i % 128;
        seed = i2;
        String str = this.firstEndpoint;
        if (i % 2 == 0) {
            try {
                int i3 = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = i2 + 41;
        state = i4 % 128;
        if (i4 % 2 == 0) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getSecondEndpoint() {
        int i = seed;
        int i2 = i + 25;
        state = i2 % 128;
        String str = this.secondEndpoint;
        if (i2 % 2 != 0) {
            try {
                int i3 = 21 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        state = (i + 121) % 128;
        return str;
    }

    public final String getPrefix() {
        int i = seed + 77;
        state = i % 128;
        String str = this.prefix;
        if (i % 2 != 0) {
            try {
                int i2 = 94 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }
}
