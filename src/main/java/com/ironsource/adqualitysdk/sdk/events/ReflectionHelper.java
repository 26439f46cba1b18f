/*
 * Reaches a framework API through reflection. A class name and three method names are produced by
 * decode. ReflectUtils resolves the methods against the given arguments, and the code then invokes
 * a static factory taking a Context or an instance method that registers or unregisters a
 * BroadcastReceiver. The length argument passed to decode is worked out from platform calls at
 * each call site. IllegalAccessException and InvocationTargetException are caught, so a failed
 * reflective call does not surface those two exceptions to the caller.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper {
    private static char key2 = '\ua0ae';
    private static int state;
    private static char key1 = '\u1520';
    private static int seed = 1;
    private static char key3 = '\u282e';
    private static char key0 = '\u76cb';

    public static Object getInstance(Context context) {
        int i = seed + 103;
        state = i % 128;
        try {
            if (i % 2 != 0) {
                // The method is resolved on the loaded class from the Context argument list. It is
                // invoked with a null receiver, so it must be static.
                Method resolveMethod = ReflectUtils.resolveMethod(getTargetClass(), decode("", 58 >> TextUtils.indexOf("", 'H')).intern(), Arrays.asList(new Object[]{context}));
                Object[] objArr = new Object[0];
                objArr[1] = context;
                return resolveMethod.invoke(null, objArr);
            }
            return ReflectUtils.resolveMethod(getTargetClass(), decode("", 10 - TextUtils.indexOf("", '0')).intern(), Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            int i2 = state + 59;
            seed = i2 % 128;
            if (i2 % 2 != 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static void registerReceiver(Object obj, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int i = seed + 71;
        state = i % 128;
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            // obj is the receiver of the call, so the resolved method must be an instance method
            // of obj's class. The comparison yields -1, 0 or 1, which makes the decoded length 14,
            // 15 or 16.
            ReflectUtils.resolveMethod(obj, decode("", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 15).intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(obj, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int i2 = state + 69;
        seed = i2 % 128;
    }

    public static void unregisterReceiver(Object obj, BroadcastReceiver broadcastReceiver) {
        int i = seed + 37;
        state = i % 128;
        try {
            // For a fade duration below 65536 the shift gives 0, and the decoded length is 18.
            ReflectUtils.resolveMethod(obj, decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(obj, broadcastReceiver);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int i2 = state + 89;
        seed = i2 % 128;
    }

    // Decodes an obfuscated string pairwise with 16 rounds over the four key chars.
    private static String decode(String str, int i) {
        // The input is consumed two chars at a time, so its length must be even. i must not exceed
        // that length, because the result is the first i decoded chars.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] cArr = new char[charArray.length];
            DecodeState2.index = 0;
            char[] cArr2 = new char[2];
            while (DecodeState2.index < charArray.length) {
                cArr2[0] = charArray[DecodeState2.index];
                cArr2[1] = charArray[DecodeState2.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // In each of the 16 rounds, the second char loses a mix of the first char, the
                    // round sum, key0 and key1. The first char then loses the same kind of mix
                    // built from the updated second char, key2 and key3. The char casts keep every
                    // value in 16 bits.
                    cArr2[1] = (char) (cArr2[1] - ((cArr2[0] + i2) ^ (((cArr2[0] << 4) + key0) ^ ((cArr2[0] >>> 5) + key1))));
                    cArr2[0] = (char) (cArr2[0] - ((cArr2[1] + i2) ^ (((cArr2[1] << 4) + key2) ^ ((cArr2[1] >>> 5) + key3))));
                    // The round sum starts at 58224 and drops by 40503 each round. Both decoding
                    // directions depend on this exact sequence.
                    i2 -= 40503;
                }
                cArr[DecodeState2.index] = cArr2[0];
                cArr[DecodeState2.index + 1] = cArr2[1];
                DecodeState2.index += 2;
            }
            return new String(cArr, 0, i);
        }
    }

    public static Class getTargetClass() {
        int i = state + 23;
        seed = i % 128;
        // The parity of the updated counter chooses which expression supplies the decoded length
        // of the class name.
        Class loadClass = ReflectUtils.loadClass(decode("", i % 2 != 0 ? (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 60 : (ViewConfiguration.getMaximumDrawingCacheSize() * 24) + 23).intern(), false);
        return loadClass;
    }
}
