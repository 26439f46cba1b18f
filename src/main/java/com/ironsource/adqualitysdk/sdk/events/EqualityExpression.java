/*
 * Supplies the tests and operator text for a comparison node. testObjects compares two objects by
 * reference, and testComparison turns an integer comparison result into a boolean. getOperator
 * builds its text through decode under the SharedState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class EqualityExpression extends ComparisonExpression {
    private static int stateSlot = 0;
    private static int stateIndex = 1;
    private static long xorKey = -4481927823368048444L;

    @Override
    public final boolean testObjects(Object obj, Object obj2) {
        int i = stateIndex;
        int i2 = i + 119;
        stateSlot = i2 % 128;
        int i3 = i2 % 2;
        boolean z = false;
        // Compares references, not contents: distinct but equal Strings pass this check, while the
        // same object, or null with null, leaves z false.
        if (obj != obj2) {
            int i4 = i + 75;
            stateSlot = i4 % 128;
            // Distinct references give true only when stateIndex + 75 is even.
            if (i4 % 2 == 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean testComparison(int i) {
        // Zero returns false and any nonzero value returns true, e.g. 0 gives false and -3 gives
        // true.
        if ((i != 0 ? '(' : 18) != '(') {
            return false;
        }
        int i2 = stateSlot + 47;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateIndex + 105;
        stateSlot = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i2) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (SharedState2.lock) {
            SharedState2.pendingCount = i2;
            char[] cArr3 = new char[cArr.length];
            SharedState2.retryCount = 0;
            while (true) {
                int i3 = SharedState2.retryCount;
                if (i3 >= cArr.length) {
                    return new String(cArr3);
                }
                // Multiplication binds before XOR, so each char is XORed with key times its index
                // and then with xorKey; index 0 gets xorKey alone, and the char cast keeps the low
                // 16 bits.
                cArr3[i3] = (char) (int) (cArr[i3] ^ SharedState2.pendingCount * i3 ^ xorKey);
                SharedState2.retryCount++;
            }
        }
    }

    @Override
    public final String getOperator() {
        int i = stateSlot + 81;
        stateIndex = i % 128;
        String c = decode("\u30e5\ub7ee", i % 2 == 0
                ? 34583 << ViewConfiguration.getDoubleTapTimeout() - 75
                : (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34583).intern();
        int i2 = stateIndex + 27;
        stateSlot = i2 % 128;
        if (i2 % 2 == 0) {
            return c;
        }
        Object obj = null;
        obj.hashCode();
        return c;
    }

    public EqualityExpression(ExpressionNode iVar, ExpressionNode iVar2, Slot slot) {
        super(iVar, iVar2, slot);
    }
}
