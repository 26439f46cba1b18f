/*
 * Divides the left number by the right, choosing the arithmetic type from the operands, and gets
 * its operator symbol from an XOR decoder.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

/**
 * Numeric division: left / right
 */
public final class DivideExpression extends ArithmeticExpression {
    private static final long KEY = 4673025435423593828L;

    public DivideExpression(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final String operatorSymbol() {
        return decode("\ud54b", TextUtils.lastIndexOf("", '0') + 30212).intern();
    }

    @Override
    public final Number apply(Number a, Number b) {
        // Double takes precedence over Long, and any other Number goes through intValue. The
        // integer branches truncate toward zero, so 7 / 2 gives 3, and they throw
        // ArithmeticException on a zero divisor, while the double branch yields Infinity or NaN.
        if (a instanceof Double || b instanceof Double) {
            double result = a.doubleValue() / b.doubleValue();
            return result;
        } else if (a instanceof Long || b instanceof Long) {
            long result = a.longValue() / b.longValue();
            return result;
        } else {
            int result = a.intValue() / b.intValue();
            return result;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[chars.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= chars.length) {
                    return new String(out);
                }
                // Multiplication binds tighter than XOR, so each char is XORed with key times
                // index and then with KEY; the char cast keeps the low 16 bits.
                out[index] = (char) (int) (chars[index] ^ XorState.key * index ^ KEY);
                XorState.index++;
            }
        }
    }
}
