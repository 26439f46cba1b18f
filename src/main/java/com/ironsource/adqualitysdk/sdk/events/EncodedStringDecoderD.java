/*
 * Supplies a comparison operator whose isSatisfied accepts only strictly positive comparison
 * results, and whose operatorSymbol builds its symbol text at call time through a
 * pair-substitution decoder over a one-cell grid. operatorSymbol picks a shift and a length from
 * platform calls, then hands them to decode with a one-char source. Both public methods advance
 * the static counters counterA and counterB modulo 128, so each call changes the state the next
 * call reads. decode keeps its scratch values in CharCipher's static fields and holds
 * CharCipher.lock for the whole pass.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class EncodedStringDecoderD extends UnsupportedComparison {
    /**
     * Row length of the grid; with 1, every char gets row equal to its code and column 0, so any
     * two distinct chars share a column.
     */
    private static char gridSize = 1;
    private static int counterA;
    private static int counterB = 1;
    /**
     * Grid cells read row by row: the cell at (row, col) is encodedChars[row * gridSize + col].
     */
    private static char[] encodedChars = {62};

    @Override
    public final boolean isSatisfied(int comparisonResult) {
        // Each call moves the counters by a fixed step and keeps them in 0..127; the parity locals
        // are computed but not read.
        int next = counterA + 55;
        int reduced = next % 128;
        counterB = reduced;
        int parity = next % 2;
        // Zero and negative results both return false; only the positive branch steps counterA
        // again.
        if (comparisonResult > 0) {
            int next2 = reduced + 7;
            counterA = next2 % 128;
            int parity2 = next2 % 2;
            reduced += 77;
            counterA = reduced % 128;
            int parity3 = reduced % 2;
            return true;
        }
        return false;
    }

    // Decodes character pairs through a grid table; equal pairs and a trailing odd char are only shifted.
    private static String decode(byte shift, int length, String sourceExpr) {
        // A null source with a positive length fails with a NullPointerException at the first read
        // of inputChars.
        char[] inputChars = sourceExpr != null ? sourceExpr.toCharArray() : null;
        String decoded;
        // CharCipher's static fields are shared scratch space, so the lock serialises this decoder
        // with any other that uses CharCipher.
        synchronized (CharCipher.lock) {
            char[] outputChars = encodedChars;
            char cipherRowLen = gridSize;
            char[] putChars = new char[length];
            // An odd length has its last char only shifted, leaving an even count for the pair
            // loop; with length 1, putChars[0] = inputChars[0] - shift and the loop is skipped.
            if (length % 2 != 0) {
                length--;
                putChars[length] = (char) (inputChars[length] - shift);
            }
            // Reads inputChars two at a time, so the source must hold at least length chars.
            if (length > 1) {
                CharCipher.pos = 0;
                while (CharCipher.pos < length) {
                    CharCipher.first = inputChars[CharCipher.pos];
                    CharCipher.second = inputChars[CharCipher.pos + 1];
                    if (CharCipher.first == CharCipher.second) {
                        putChars[CharCipher.pos] = (char) (CharCipher.first - shift);
                        putChars[CharCipher.pos + 1] = (char) (CharCipher.second - shift);
                    } else {
                        CharCipher.row1 = CharCipher.first / cipherRowLen;
                        CharCipher.col1 = CharCipher.first % cipherRowLen;
                        CharCipher.row2 = CharCipher.second / cipherRowLen;
                        CharCipher.col2 = CharCipher.second % cipherRowLen;
                        // Same column: each row steps back one with wraparound; adding
                        // cipherRowLen before subtracting 1 keeps the value from going negative.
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

    public EncodedStringDecoderD(ExpressionNode leftNode, ExpressionNode rightNode, Slot slot) {
        super(leftNode, rightNode, slot);
    }

    @Override
    public final String operatorSymbol() {
        int next = counterB + 59;
        counterA = next % 128;
        byte shift;
        int length;
        // The parity of the stepped counter picks the branch, so successive calls may build the
        // decode arguments differently.
        if (next % 2 != 0) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The shift depends on the sign of the timeout: with a timeout above 1, the shift is
            // 29 << 1 = 58.
            shift = (byte) (29 << (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1));
            length = 1 / KeyEvent.keyCodeFromString("");
        } else {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // In this branch a positive timeout gives a shift of 55 - 1 = 54.
            shift = (byte) (55 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            length = 1 - KeyEvent.keyCodeFromString("");
        }
        // Interning makes repeated calls with the same decoded text return one shared instance.
        return decode(shift, length, "t").intern();
    }
}
