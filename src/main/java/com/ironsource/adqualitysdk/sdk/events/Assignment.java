/*
 * An expression node that evaluates its child expression and stores the resulting value in the
 * execution context under the name taken from its key. The child's result is then passed back to
 * the caller. Equality and hashing depend only on the key and the child. The text form is the key,
 * then a separator produced by decodeBlocks, then the child. Every method also updates the static
 * counters, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

public final class Assignment extends ExpressionNode {
    /**
     * The identifier whose getName() gives the variable name that evaluate writes. It is compared
     * null-safely in equals.
     */
    private CatchClause key;
    private ExpressionNode child;

    /**
     * Shared by every instance. Each update sets one counter to (the other counter + constant) %
     * 128, which keeps both in 0..127. For example, with counterB at 0, the same-object path in
     * equals sets counterA to 19.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private static int[] keyTable = new int[0];

    public Assignment(CatchClause ident, ExpressionNode child, Slot slot) {
        super(slot);
        this.key = ident;
        this.child = child;
    }

    // Decodes an obfuscated string constant from pairs of encrypted words.
    private static String decodeBlocks(int[] blocks, int outLen) {
        // Runs under CipherHelper.lock because the scratch fields are static and shared. Each pair
        // of ints forms one block that yields four chars, so out holds twice blocks.length chars.
        int start = 0;
        synchronized (CipherHelper.lock) {
            char[] sourceChars = new char[4];
            char[] out = new char[blocks.length << 1];
            // Works on a clone so that reverse never alters keyTable. The clone is reversed before
            // and after each block, so every block starts with the same order.
            int[] tableCopy = keyTable.clone();
            CipherHelper.scratchC = 0;
            while (CipherHelper.scratchC < blocks.length) {
                sourceChars[0] = (char) (blocks[CipherHelper.scratchC] >> 16);
                sourceChars[1] = (char) blocks[CipherHelper.scratchC];
                sourceChars[2] = (char) (blocks[CipherHelper.scratchC + 1] >> 16);
                sourceChars[3] = (char) blocks[CipherHelper.scratchC + 1];
                CipherHelper.scratchA = (sourceChars[0] << 16) + sourceChars[1];
                CipherHelper.scratchB = (sourceChars[2] << 16) + sourceChars[3];
                CipherHelper.reverse(tableCopy);
                int round = 0;
                // Each of the 16 rounds XORs one half with a table entry, mixes it into the other
                // half through transformWord, and then swaps the halves.
                while (round < 16) {
                    CipherHelper.scratchA = CipherHelper.scratchA ^ tableCopy[round];
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA) ^ CipherHelper.scratchB;
                    int swap = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = swap;
                    round++;
                }
                // Undoes the last round's swap, then XORs the halves with entries 16 and 17.
                int tmp = CipherHelper.scratchA;
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = tmp;
                CipherHelper.scratchB = CipherHelper.scratchB ^ tableCopy[16];
                CipherHelper.scratchA = CipherHelper.scratchA ^ tableCopy[17];
                sourceChars[0] = (char) (CipherHelper.scratchA >>> 16);
                sourceChars[1] = (char) CipherHelper.scratchA;
                sourceChars[2] = (char) (CipherHelper.scratchB >>> 16);
                sourceChars[3] = (char) CipherHelper.scratchB;
                CipherHelper.reverse(tableCopy);
                out[CipherHelper.scratchC << 1] = sourceChars[0];
                out[(CipherHelper.scratchC << 1) + 1] = sourceChars[1];
                out[(CipherHelper.scratchC << 1) + 2] = sourceChars[2];
                int pos = CipherHelper.scratchC << 1;
                int lastPos = pos + 3;
                out[lastPos] = sourceChars[3];
                // Moves on by two ints per block, so an odd-length blocks array would index past
                // its end.
                CipherHelper.scratchC += 2;
            }
            // outLen must not exceed twice blocks.length.
            return new String(out, start, outLen);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int sameStep = counterB + 19;
            counterA = sameStep % 128;
            return true;
        }
        if (o == null) return false;
        int step = counterA + 59;
        counterB = step % 128;
        if (step % 2 != 0) {
            Class<?> type = o.getClass();
            int trap = 42 / 0;
            if (Assignment.class != type) return false;
        } else {
            // An exact class match is required, so objects of any other class are never equal.
            if (Assignment.class != o.getClass()) return false;
        }
        Assignment assignment = (Assignment) o;
        // Keys are equal when both are null or key.equals agrees. A null child equals only a null
        // child.
        if (this.key == null ? assignment.key != null : !this.key.equals(assignment.key)) return false;
        if (this.child != null) {
            int childStep = counterA + 89;
            counterB = childStep % 128;
            return this.child.equals(assignment.child);
        }
        return assignment.child == null;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        if (this.key != null) {
            result = this.key.hashCode();
        }
        // The result is 31 * keyHash + childHash, with a null member counting as 0. For example,
        // key hash 2 and child hash 5 give 67.
        int keyHash = result * 31;

        if (this.child != null) {
            // 50 and 78 only mark whether child is non-null. 78 skips child.hashCode() below.
            result = 50;
        } else {
            int step = counterB + 5;
            counterA = step % 128;
            result = 78;
        }
        int hashCode = 0;
        if (result != 78) {
            hashCode = this.child.hashCode();
            int step = counterA + 55;
            counterB = step % 128;
        }
        int step = counterA + 35;
        counterB = step % 128;
        return hashCode + keyHash;
    }

    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost cb) {

        int step = counterB + 63;
        counterA = step % 128;

        // The child is resolved before the store, so a child that reads the same name sees its
        // earlier value. The returned EvalResult is the child's own, unchanged.
        EvalResult resolve = this.child.resolve(ctx, cb);
        ctx.setVariable(this.key.getName(), resolve.getValue());

        int exitStep = counterB + 5;
        counterA = exitStep % 128;
        if (exitStep % 2 != 0) return resolve;
        else throw null;
    }

    @Override
    public final String toString() {
        StringBuilder res = new StringBuilder();
        // StringBuilder writes a null key or child as "null".
        res.append(this.key);

        res.append(decodeBlocks(new int[]{1234260227, 749497986}, 4 + TextUtils.lastIndexOf("", '0')).intern());

        res.append(this.child);
        String s = res.toString();
        int step = counterA + 71;
        counterB = step % 128;
        if (step % 2 == 0) {
            return s;
        }
        throw null;
    }

}
