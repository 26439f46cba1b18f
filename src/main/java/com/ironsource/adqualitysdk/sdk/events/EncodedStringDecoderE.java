/*
 * Supplies a comparison operator that accepts zero and positive comparison results, and builds its
 * symbol text by xoring entries of a two-char table. operatorSymbol derives the length, key and
 * start index from platform calls, and decode runs under SyncState.lock. Both methods step the
 * static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public final class EncodedStringDecoderE extends UnsupportedComparison {
    private static int counterA = 1;
    private static int counterB;
    private static char[] encodedChars = {'\u84f5', '\u3a35'};
    /**
     * Multiplied by the position index, so the char at index 0 is xored only with the given key.
     */
    private static long xorKey = 8771365073741332163L;

    // Xors each table char with its index times the key and with the given char.
    private static String decode(int length, char key, int sourceIndex) {
        String str;
        synchronized (SyncState.lock) {
            char[] putChars = new char[length];
            SyncState.count = 0;
            while (SyncState.count < length) {
                // Multiplication binds before xor; the long result is narrowed to its low 16 bits;
                // sourceIndex plus length must stay within the two-entry table.
                putChars[SyncState.count] = (char) (encodedChars[sourceIndex + SyncState.count] ^ SyncState.count * xorKey ^ key);
                SyncState.count++;
            }
            str = new String(putChars);
        }
        return str;
    }

    public EncodedStringDecoderE(ExpressionNode leftNode, ExpressionNode rightNode, Slot slot) {
        super(leftNode, rightNode, slot);
    }

    @Override
    public final String operatorSymbol() {
        int next = counterB + 107;
        counterA = next % 128;
        int parity = next % 2;
        int length = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char key = (char) (View.MeasureSpec.getSize(0) + 33995);
        float floatValue = TypedValue.complexToFloat(0);
        // The sign of the float (1, 0 or -1) becomes the start index into the table.
        String intern = decode(length, key, floatValue > 0.0f ? 1 : (floatValue == 0.0f ? 0 : -1)).intern();
        int next2 = counterB + 39;
        counterA = next2 % 128;
        if (next2 % 2 == 0) {
            try {
                int divided = 61 / 0;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    @Override
    public final boolean isSatisfied(int comparisonResult) {
        int current = counterA;
        int next = current + 75;
        int reduced = next % 128;
        counterB = reduced;
        int parity = next % 2;
        // Negative results are rejected, while zero and positive results return true.
        if (comparisonResult < 0) {
            current += 73;
            counterB = current % 128;
            int parity2 = current % 2;
            return false;
        }
        reduced += 125;
        counterA = reduced % 128;
        int parity3 = reduced % 2;
        return true;
    }
}
