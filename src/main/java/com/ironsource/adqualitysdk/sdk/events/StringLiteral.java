package com.ironsource.adqualitysdk.sdk.events;

import java.nio.charset.StandardCharsets;

import unnamed.StringConcat;

public final class StringLiteral extends Literal<String> {
    private static int stateA = 1;
    private static int stateB = 0;
    private static char[] charTable = {17};

    // Decodes an obfuscated string constant through the character table.
    private static String decodeString(boolean z, String str, int[] iArr) {
        byte[] bArr = str != null ? str.getBytes(StandardCharsets.ISO_8859_1) : null;
        String result;
        synchronized (DecodeState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = new char[i2];
            System.arraycopy(charTable, i, cArr, 0, i2);
            if (bArr != null) {
                char[] cArr2 = new char[i2];
                DecodeState.index = 0;
                char c = 0;
                while (DecodeState.index < i2) {
                    if (bArr[DecodeState.index] == 1) {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) + 1 - c);
                    } else {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) - c);
                    }
                    c = cArr2[DecodeState.index];
                    DecodeState.index++;
                }
                cArr = cArr2;
            }
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr, 0, cArr4, 0, i2);
                int length = i2 - i4;
                System.arraycopy(cArr4, 0, cArr, length, i4);
                System.arraycopy(cArr4, i4, cArr, 0, length);
            }
            if (z) {
                char[] cArr6 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr6[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr6;
            }
            if (i3 > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - iArr[2]);
                    DecodeState.index++;
                }
            }
            result = new String(cArr);
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder()
                .append(decodeString(false, "\u0000", new int[]{0, 1, 0, 0}).intern())
                .append(super.toString());
        String sb = StringConcat.appendTo(decodeString(false, "\u0000", new int[]{0, 1, 0, 0}), append);
        int i = stateB + 91;
        stateA = i % 128;
        if (i % 2 != 0) {
            return sb;
        }
        try {
            int i2 = 80 / 0;
            return sb;
        } catch (Throwable th) {
            throw th;
        }
    }

    public StringLiteral(String str, Slot slot) {
        super(StringInterner.intern(str), slot);
    }
}
