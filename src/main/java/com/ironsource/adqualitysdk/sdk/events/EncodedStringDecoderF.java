/*
 * Multiplies two Numbers, choosing the result type by widening, and supplies an operator symbol
 * built by the same grid pair decoder as the other decoders. apply returns a Double when either
 * operand is a Double, otherwise a Long when either is a Long, otherwise an int product.
 * operatorSymbol derives a shift and length from platform calls and decodes a one-char source.
 * Both methods step the static counters modulo 128, and decode shares CharCipher's static fields
 * and lock with any other decoder that uses CharCipher.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.widget.ExpandableListView;

public final class EncodedStringDecoderF extends ArithmeticExpression {
    private static int counterA;
    private static int counterB = 1;
    /**
     * With a row length of 1, distinct chars always share column 0, so they both map to the single
     * cell of encodedChars.
     */
    private static char gridSize = 1;
    private static char[] encodedChars = {42};

    @Override
    public final String operatorSymbol() {
        int next = counterA + 81;
        counterB = next % 128;
        byte shift;
        int packedPositionChild;
        // Counter parity picks the branch, but for a positive elapsed time both branches give the
        // same shift: 19 - 1 = 18 and 1 + 17 = 18.
        if (next % 2 != 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            shift = (byte) (19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            shift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17);
            packedPositionChild = ExpandableListView.getPackedPositionChild(1L);
        }
        // The child value is negated before use, so it becomes the decode length.
        String intern = decode(shift, -packedPositionChild, "<").intern();
        int next2 = counterB + 37;
        counterA = next2 % 128;
        // Which exit runs depends on the parity of the updated counter.
        if (next2 % 2 == 0) {
            return intern;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Number apply(Number firstNumber, Number secondNumber) {
        // Examples: 2.5 and 4 give 10.0, Integer 3 and Long 4 give 12L, and Integer 3 and Integer
        // 4 give 12 as an Integer.
        if (!(firstNumber instanceof Double) && !(secondNumber instanceof Double)) {
            // If the first operand is a Long, this block is skipped and the long product below is
            // used.
            if (!(firstNumber instanceof Long)) {
                int next = counterB + 35;
                counterA = next % 128;
                int parity = next % 2;
                if (!(secondNumber instanceof Long)) {
                    // Any other Number type, such as Float, is truncated here: Float 2.5 times
                    // Integer 2 gives 2 * 2 = 4; int products wrap on overflow, so 65536 * 65536
                    // gives 0.
                    int intValue = firstNumber.intValue();
                    return secondNumber.intValue() * intValue;
                }
            }
            // Long products also wrap silently once they pass the long range.
            long longValue = firstNumber.longValue();
            return secondNumber.longValue() * longValue;
        }
        double doubleValue = firstNumber.doubleValue();
        Double product = secondNumber.doubleValue() * doubleValue;
        // The counter step runs only on the Double path; the int and long paths return without
        // touching counterA here.
        int next = counterB + 59;
        counterA = next % 128;
        if (next % 2 == 0) {
            return product;
        }
        try {
            int divided = 20 / 0;
            return product;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes character pairs through a grid table; equal pairs and a trailing odd char are only shifted.
    private static String decode(byte shift, int length, String sourceExpr) {
        char[] inputChars = sourceExpr != null ? sourceExpr.toCharArray() : null;
        String decoded;
        synchronized (CharCipher.lock) {
            char[] outputChars = encodedChars;
            char cipherRowLen = gridSize;
            char[] putChars = new char[length];
            // An odd length leaves the last char to be shifted alone, so the pair loop below
            // always sees an even count.
            if (length % 2 != 0) {
                length--;
                putChars[length] = (char) (inputChars[length] - shift);
            }
            if (length > 1) {
                CharCipher.pos = 0;
                // Needs at least length chars in the source; with the length rounded down to an
                // even count, each pass handles one pair.
                while (CharCipher.pos < length) {
                    CharCipher.first = inputChars[CharCipher.pos];
                    CharCipher.second = inputChars[CharCipher.pos + 1];
                    // Equal chars skip the grid and are only shifted.
                    if (CharCipher.first == CharCipher.second) {
                        putChars[CharCipher.pos] = (char) (CharCipher.first - shift);
                        putChars[CharCipher.pos + 1] = (char) (CharCipher.second - shift);
                    } else {
                        CharCipher.row1 = CharCipher.first / cipherRowLen;
                        CharCipher.col1 = CharCipher.first % cipherRowLen;
                        CharCipher.row2 = CharCipher.second / cipherRowLen;
                        CharCipher.col2 = CharCipher.second % cipherRowLen;
                        // Shared column: both rows step back one with wraparound before the
                        // lookup.
                        if (CharCipher.col1 == CharCipher.col2) {
                            CharCipher.row1 = ((CharCipher.row1 + cipherRowLen) - 1) % cipherRowLen;
                            CharCipher.row2 = ((CharCipher.row2 + cipherRowLen) - 1) % cipherRowLen;
                            putChars[CharCipher.pos] = outputChars[(CharCipher.row1 * cipherRowLen) + CharCipher.col1];
                            putChars[CharCipher.pos + 1] = outputChars[(CharCipher.row2 * cipherRowLen) + CharCipher.col2];
                        } else if (CharCipher.row1 == CharCipher.row2) {
                            CharCipher.col1 = ((CharCipher.col1 + cipherRowLen) - 1) % cipherRowLen;
                            CharCipher.col2 = ((CharCipher.col2 + cipherRowLen) - 1) % cipherRowLen;
                            putChars[CharCipher.pos] = outputChars[(CharCipher.row1 * cipherRowLen) + CharCipher.col1];
                            putChars[CharCipher.pos + 1] = outputChars[(CharCipher.row2 * cipherRowLen) + CharCipher.col2];
                        } else {
                            putChars[CharCipher.pos] = outputChars[(CharCipher.row1 * cipherRowLen) + CharCipher.col2];
                            putChars[CharCipher.pos + 1] = outputChars[(CharCipher.row2 * cipherRowLen) + CharCipher.col1];
                        }
                    }
                    CharCipher.pos += 2;
                }
            }
            decoded = new String(putChars);
        }
        return decoded;
    }

    public EncodedStringDecoderF(ExpressionNode lhs, ExpressionNode rhs, Slot slot) {
        super(lhs, rhs, slot);
    }
}
