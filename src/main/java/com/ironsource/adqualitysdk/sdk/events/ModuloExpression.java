/*
 * Computes the remainder for an arithmetic node and picks the result type from the operand types.
 * Either operand being a Double gives a double, either being a Long gives a long, and anything
 * else gives an int. getOperator builds its text through decode, which XORs each char under the
 * SharedState2 lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class ModuloExpression extends ArithmeticExpression {
    private static int stateIndex = 1;
    private static int cursor2 = 0;
    private static long xorKey = -2691682748065705632L;

    @Override
    public final Number compute(Number number, Number number2) {
        int i;
        int i2;
        int i3;
        int i4;
        // A Double left operand goes straight to the double remainder at the end of the method.
        if (!(number instanceof Double)) {
            int i5 = cursor2 + 83;
            stateIndex = i5 % 128;
            if (i5 % 2 == 0) {
                try {
                    int i8 = 31 / 0;
                    if (number2 instanceof Double) {
                        i3 = 1;
                    } else {
                        i3 = 0;
                    }
                } catch (Throwable th) {
                    throw th;
                }
                if (i3 == 1) {
                    return Double.valueOf(number.doubleValue() % number2.doubleValue());
                }
            } else {
                if (number2 instanceof Double) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 != 0) {
                    // A Double right operand with a non-Double left one also gives a double, e.g.
                    // 7 % 2.0 gives 1.0.
                    return Double.valueOf(number.doubleValue() % number2.doubleValue());
                }
            }
            // i is 66 for a Long left operand, and i2 is 96 only when neither side is a Long;
            // every other case takes the long remainder.
            if (number instanceof Long) {
                i = 66;
            } else {
                i = 82;
            }
            if (i == 82 && !(number2 instanceof Long)) {
                i2 = 96;
            } else {
                i2 = 86;
            }
            if (i2 == 86) {
                // Long remainder, e.g. 7L % 3 gives Long 1; a zero divisor throws
                // ArithmeticException.
                return Long.valueOf(number.longValue() % number2.longValue());
            }
            // Neither side is Double or Long here, so both reduce as int, and the sign follows the
            // dividend, e.g. -7 % 3 gives -1.
            Number valueOf = Integer.valueOf(number.intValue() % number2.intValue());
            int i6 = stateIndex + 91;
            cursor2 = i6 % 128;
            int i7 = i6 % 2;
            return valueOf;
        }
        // A double remainder never throws; a zero divisor gives NaN.
        return Double.valueOf(number.doubleValue() % number2.doubleValue());
    }

    public ModuloExpression(ExpressionNode iVar, ExpressionNode iVar2, Slot slot) {
        super(iVar, iVar2, slot);
    }

    @Override
    public final String getOperator() {
        String intern;
        int i = cursor2 + 29;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            intern = decode("\u1145", ViewConfiguration.getTouchSlop() % 96 + 54443).intern();
        } else {
            intern = decode("\u1145", 54443 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        }
        int i2 = cursor2 + 107;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return intern;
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
                // Multiplication binds before XOR, so each char is XORed with key times index and
                // with xorKey, and the cast keeps the low 16 bits.
                cArr3[i3] = (char) (int) (cArr[i3] ^ SharedState2.pendingCount * i3 ^ xorKey);
                SharedState2.retryCount++;
            }
        }
    }
}
