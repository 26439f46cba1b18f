/*
 * Comparison base whose fallback always fails. ComparisonExpression calls compareValues only after
 * BigDecimal parsing throws, and this version throws a RuntimeException whose message embeds both
 * operands. The message text comes from a 16-round block decoder over pairs of ints, which shares
 * its state in CipherState under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * Class to indicate unsupported comparisons
 */
public abstract class UnsupportedComparison extends ComparisonExpression {
    private final static int[] ROUND_KEYS = new int[] { -1704481070, 170581365, 1660728195, -981215080, 205612684, -208681264, 1470878565, -1661181944, 1166901991, -512065748, 568573550, -1305107447, -1585515588, -1612402146, 247082513, -1445074218, -947777099, 976937156 };

    /**
     * Constructs the expression with child nodes.
     *
     * @param left  left node
     * @param right right node
     * @param slot  parsing slot
     */
    public UnsupportedComparison(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final boolean compareValues(Object left, Object right) {
        // With operands abc and 5, new BigDecimal throws NumberFormatException; this exception is
        // then raised inside that catch block, so it escapes evaluate.
        throw new RuntimeException(new StringBuilder()
                .append(decode(new int[]{863313194, -605557295, -1294934716, 1768746016, 480356856, -271482821, -769925196,
                        -2089929263}, (KeyEvent.getMaxKeyCode() >> 16) + 15).intern()).append(left)
                .append(decode(new int[]{703138111, 1302356885, 860739461, -1337259010},
                        5 - TextUtils.indexOf("", "", 0, 0)).intern()).append(right).toString());
    }

    // Decodes an obfuscated string literal with a 16-round block cipher.
    private static String decode(int[] data, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each pair of ints forms one 64-bit block that yields four chars, so data needs an
            // even length or data[index + 1] overruns; length then trims the output.
            char[] out = new char[data.length << 1];
            // Works on a copy, so ROUND_KEYS itself is never passed to prepareKeys.
            int[] keys = ROUND_KEYS.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= data.length) {
                    return new String(out, 0, length);
                }
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.prepareKeys(keys);
                // Each round XORs a key into the left half, mixes it through round into the right
                // half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.round(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last swap and XORs keys 16 and 17 onto the halves, so all 18 table
                // entries are used.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int leftValue = CipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = CipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                CipherState.prepareKeys(keys);
                int position = CipherState.index;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                // Advances two ints, one block, per pass.
                CipherState.index = position + 2;
            }
        }
    }
}
