package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

public final class EncodedStringDecoderC extends ComparisonExpression {
    private static int counterA = 1;
    private static int counterB;
    private static int keyOffsetBase = -1389958440;
    private static int charBase = 1271096213;
    private static int lengthBase = 58;
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {-56, 6};

    @Override
    public final boolean compareValues(Object a, Object b) {
        int current = counterA;
        int next = current + 61;
        counterB = next % 128;
        int parity = next % 2;
        if ((a == b ? '_' : '\u0001') != '_') {
            return false;
        }
        int next2 = current + 27;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
        current += 107;
        counterB = current % 128;
        int parity3 = current % 2;
        return true;
    }

    @Override
    public final boolean isSatisfied(int comparisonResult) {
        int current = counterB;
        int next = current + 45;
        counterA = next % 128;
        if (next % 2 != 0) {
            if (comparisonResult == 0) {
                int next2 = current + 33;
                counterA = next2 % 128;
                int parity = next2 % 2;
                current += 39;
                counterA = current % 128;
                int parity2 = current % 2;
                return true;
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds a string by walking the key table backwards and accumulating xor-ed deltas.
    private static String decode(byte plainChar, int cipherChar, short asciiShift, int blockLength, int keyOffset) {
        String str;
        synchronized (SharedState3.lock) {
            StringBuilder builtString = new StringBuilder();
            int base = lengthBase;
            int totalLength = blockLength + base;
            boolean lengthFromTable = totalLength == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    totalLength = (byte) (encodedBytes[keyOffsetBase + keyOffset] + base);
                } else {
                    totalLength = (short) (encodedShorts[keyOffsetBase + keyOffset] + base);
                }
            }
            if (totalLength > 0) {
                SharedState3.counterB = (keyOffset + totalLength) - 2;
                SharedState3.counterB += keyOffsetBase;
                SharedState3.counterB += lengthFromTable ? 1 : 0;
                SharedState3.byteValue = plainChar;
                SharedState3.charA = (char) (cipherChar + charBase);
                builtString.append(SharedState3.charA);
                SharedState3.charB = SharedState3.charA;
                for (SharedState3.counterA = 1; SharedState3.counterA < totalLength; SharedState3.counterA++) {
                    if (encodedBytes != null) {
                        SharedState3.charA = (char) (SharedState3.charB + (((byte) (encodedBytes[SharedState3.counterB] + asciiShift)) ^ SharedState3.byteValue));
                    } else {
                        SharedState3.charA = (char) (SharedState3.charB + (((short) (encodedShorts[SharedState3.counterB] + asciiShift)) ^ SharedState3.byteValue));
                    }
                    SharedState3.counterB--;
                    builtString.append(SharedState3.charA);
                    SharedState3.charB = SharedState3.charA;
                }
            }
            str = builtString.toString();
        }
        return str;
    }

    @Override
    public final String operatorSymbol() {
        int next = counterB + 1;
        counterA = next % 128;
        int parity = next % 2;
        String intern = decode((byte) (View.combineMeasuredStates(0, 0) - 31), Color.green(0) - 1271096152,
                (short) (Drawable.resolveOpacity(0, 0) - 37), TextUtils.indexOf("", '0', 0) - 58,
                TextUtils.indexOf("", '0') + 1389958441).intern();
        int next2 = counterB + 105;
        counterA = next2 % 128;
        if (next2 % 2 != 0) {
            return intern;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public EncodedStringDecoderC(ExpressionNode lhs, ExpressionNode rhs, Slot slot) {
        super(lhs, rhs, slot);
    }
}
