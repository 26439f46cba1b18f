/*
 * Negates the truthiness of a single operand node. evaluate resolves the operand and wraps the
 * inverted truth value. toString puts a prefix before the operand's own text, built by
 * decodeString from the one-entry charTable under the CounterState lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Process;

import java.nio.charset.StandardCharsets;

public final class NotExpression extends ExpressionNode {
    private static int stateA = 1;
    private static int stateB = 0;
    private static int charOffset = 237;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {'\u010e'};
    /**
     * The single child that evaluate resolves and toString prints.
     */
    private ExpressionNode operand;

    public NotExpression(ExpressionNode iVar, Slot slot) {
        super(slot);
        this.operand = iVar;
    }

    // Decodes an obfuscated string constant through the character table.
    private static String decodeString(String str, int i, int[] iArr, String str2) {
        // ISO-8859-1 maps each char to exactly one byte.
        byte[] bArr = str2 != null ? str2.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (CounterState.lock) {
            char[] table = charTable;
            int offset = charOffset;
            // The byte path runs while useBytes is true; otherwise the char path, then the int
            // array path, is used.
            if (useBytes) {
                CounterState.indexB = bArr.length;
                char[] cArr2 = new char[CounterState.indexB];
                CounterState.indexA = 0;
                while (CounterState.indexA < CounterState.indexB) {
                    int i2 = CounterState.indexA;
                    // Input is read last to first, so the output is reversed. Each char is the
                    // table entry at byte plus i, minus charOffset, and since bytes are signed,
                    // values above 127 count as negative in the index.
                    cArr2[i2] = (char) (table[bArr[(CounterState.indexB - 1) - i2] + i] - offset);
                    CounterState.indexA = i2 + 1;
                }
                return new String(cArr2);
            }
            if (useChars) {
                CounterState.indexB = cArr.length;
                char[] cArr2 = new char[CounterState.indexB];
                CounterState.indexA = 0;
                while (CounterState.indexA < CounterState.indexB) {
                    int i2 = CounterState.indexA;
                    // The char and int paths subtract i from the index instead of adding it.
                    cArr2[i2] = (char) (table[cArr[(CounterState.indexB - 1) - i2] - i] - offset);
                    CounterState.indexA = i2 + 1;
                }
                return new String(cArr2);
            }
            CounterState.indexB = iArr.length;
            char[] cArr2 = new char[CounterState.indexB];
            CounterState.indexA = 0;
            while (CounterState.indexA < CounterState.indexB) {
                int i2 = CounterState.indexA;
                cArr2[i2] = (char) (table[iArr[(CounterState.indexB - 1) - i2] - i] - offset);
                CounterState.indexA = i2 + 1;
            }
            return new String(cArr2);
        }
    }

    @Override
    public final String toString() {
        String a = decodeString(null, 127 - (Process.myTid() >> 22), null, "\u0081");
        StringBuilder sb = new StringBuilder();
        sb.append(a.intern());
        sb.append(this.operand);
        String sb2 = sb.toString();
        int i = stateA + 15;
        stateB = i % 128;
        int i2 = i % 2;
        return sb2;
    }

    @Override
    public final EvalResult evaluate(ExecutionContext dlVar, BridgeHost ciVar) {
        // The inverted truth value is stored as a Boolean, whatever type the operand produced.
        return new EvalResult(!this.operand.resolve(dlVar, ciVar).isTruthy());
    }
}
