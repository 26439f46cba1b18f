/*
 * Base for expression-tree nodes that combine two operand nodes around an operator. Subclasses
 * supply the operator text and the evaluation. This class stores the operands and renders the node
 * as left, a decoded separator, the operator, the same separator and right. Equality and hashing
 * use only the two operands, and equality also requires the same concrete class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public abstract class BinaryNode extends ExpressionNode {

    /**
     * Key passed to KeyedCipher.transform and mixed into each decoded char; every string decoded
     * in this class depends on it.
     */
    private static long cipherKey = -4821040294306000456L;

    private ExpressionNode left;
    private ExpressionNode right;

    public BinaryNode(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(slot);
        this.left = left;
        this.right = right;
    }

    public final ExpressionNode getLeft() {
        return this.left;
    }

    public final ExpressionNode getRight() {
        return this.right;
    }

    public abstract String operatorSymbol();

    /**
     * Decodes an obfuscated string literal; the first four decoded chars act as the key block.
     */
    private static String strtranslations(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyedCipher.lock) {
            char[] decoded = KeyedCipher.transform(cipherKey, chars, seed);
            // Each char from index 4 on is XORed with one of the first four chars, cycling by
            // index % 4, and with its distance from index 4 times cipherKey. The loop writes the
            // shared KeyedCipher counters, which is why it runs under the lock.
            for (KeyedCipher.index = 4; KeyedCipher.index < decoded.length; KeyedCipher.index++) {
                KeyedCipher.step = KeyedCipher.index - 4;
                int position = KeyedCipher.index;
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ KeyedCipher.step * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public String toString() {
        // Both separator decodes use the same arguments, with a seed from the scroll-bar fade
        // duration shifted right 16 bits, so the same text sits on each side of the operator.
        return this.left + strtranslations("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern() + operatorSymbol() + strtranslations("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern() + this.right;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means nodes of different concrete
        // classes never compare equal, even when their operands are equal.
        if (obj != null && getClass() == obj.getClass()) {
            BinaryNode binaryNode = (BinaryNode) obj;
            ExpressionNode leftNode = this.left;
            if (leftNode != null ? leftNode.equals(binaryNode.left) : binaryNode.left == null) {
                ExpressionNode rightNode = this.right;
                if (rightNode != null) {
                    return rightNode.equals(binaryNode.right);
                }
                return binaryNode.right == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        ExpressionNode leftNode = this.left;
        int rightHash = 0;
        // Null operands hash as 0, matching the null handling in equals; for example, a left hash
        // of 2 and a null right give 2 * 31 + 0 = 62.
        int hashCode = (leftNode != null ? leftNode.hashCode() : 0) * 31;
        ExpressionNode rightNode = this.right;
        if (rightNode != null) {
            rightHash = rightNode.hashCode();
        }
        return hashCode + rightHash;
    }
}
