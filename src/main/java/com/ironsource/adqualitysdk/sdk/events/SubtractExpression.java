package com.ironsource.adqualitysdk.sdk.events;

import android.os.Process;
import android.util.TypedValue;

public final class SubtractExpression extends ArithmeticExpression {
    private static int offsetBase = 97;
    private static int cursor3 = 1;
    private static int lastState = 0;

    public SubtractExpression(ExpressionNode iVar, ExpressionNode iVar2, Slot slot) {
        super(iVar, iVar2, slot);
    }

    @Override
    public final Number compute(Number number, Number number2) {
        boolean z = false;
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() - number2.doubleValue());
        }
        int i = lastState + 89;
        cursor3 = i % 128;
        if (i % 2 == 0) {
            boolean z2 = number2 instanceof Double;
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        if (!(number2 instanceof Double)) {
            if (!(number instanceof Long)) {
                z = true;
            }
            if (z) {
                int i2 = lastState + 23;
                cursor3 = i2 % 128;
                int i3 = i2 % 2;
                if (!(number2 instanceof Long)) {
                    return Integer.valueOf(number.intValue() - number2.intValue());
                }
            }
            return Long.valueOf(number.longValue() - number2.longValue());
        }
        return Double.valueOf(number.doubleValue() - number2.doubleValue());
    }

    @Override
    public final String getOperator() {
        String str;
        int i = cursor3 + 75;
        lastState = i % 128;
        int i1 = i % 2;
        int rotation = (Process.getThreadPriority(0) + 20 >> 6) + 1;
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        str = decode(rotation, false, 1 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), Process.getGidForName("") + 143, "\u0000").intern();
        int i2 = cursor3 + 87;
        lastState = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    // Decodes an obfuscated string constant: shifts each char, rotates and optionally reverses the result.
    private static String decode(int i, boolean z, int i3, int i4, String str) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (DecoderState.lock) {
            char[] cArr2 = new char[i3];
            DecoderState.index = 0;
            while (true) {
                int i6 = DecoderState.index;
                if (i6 >= i3) {
                    break;
                }
                DecoderState.charValue = cArr[i6];
                cArr2[DecoderState.index] = (char) (DecoderState.charValue + i4);
                int i7 = DecoderState.index;
                cArr2[i7] = (char) (cArr2[i7] - offsetBase);
                DecoderState.index = i7 + 1;
            }
            if (i > 0) {
                DecoderState.rotation = i;
                char[] cArr4 = new char[i3];
                System.arraycopy(cArr2, 0, cArr4, 0, i3);
                System.arraycopy(cArr4, 0, cArr2, i3 - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(cArr4, DecoderState.rotation, cArr2, 0, i3 - DecoderState.rotation);
            }
            if (z) {
                char[] cArr3 = new char[i3];
                DecoderState.index = 0;
                while (DecoderState.index < i3) {
                    cArr3[DecoderState.index] = cArr2[(i3 - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                cArr2 = cArr3;
            }
            return new String(cArr2);
        }
    }
}
