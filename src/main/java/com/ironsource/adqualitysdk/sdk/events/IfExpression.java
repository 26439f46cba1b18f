/*
 * Evaluates a conditional: it resolves the condition node against the context and host, and its
 * truthiness selects the then-branch or the optional else-branch, whose result is returned. With a
 * false condition and no else-branch, the result is an EvalResult holding Boolean.FALSE. equals
 * and hashCode compare and combine all three parts null-safely, and toString joins decoded
 * literals with the parts' text. decodeString runs a 16-round block routine over a copy of
 * keyTable and holds CipherHelper.lock, because its working values are static fields of
 * CipherHelper.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

/**
 * Conditional branching expression that evaluates a condition and executes
 * either the then-branch or the optional else-branch accordingly.
 */
public final class IfExpression extends Expression {

    /**
     * The condition is resolved rather than evaluated, and only its isTruthy answer is used.
     */
    private ExpressionNode condition;
    private Expression thenBranch;
    /**
     * May be null: evaluate then returns Boolean.FALSE when the condition is false, and toString
     * leaves out the else part.
     */
    private Expression elseBranch;

    public IfExpression(ExpressionNode condition, Expression thenBranch, Expression elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    private static int seedA = 1;
    private static int seedB;
    /**
     * Round keys for decodeString. Each call clones this table and passes the copy to
     * CipherHelper.reverse before and after every block.
     */
    private static int[] keyTable = {};

    // Decodes an encoded string literal, two ints per block of four chars.
    private static String decodeString(int[] data, int length) {
        // scratchA, scratchB and scratchC are shared static fields used as working registers, so
        // the lock must cover the whole decode.
        synchronized (CipherHelper.lock) {
            char[] src = new char[4];
            // Output holds two chars per input int. Input is read two ints at a time, so an
            // odd-length array would index past its end.
            char[] resultBuf = new char[data.length << 1];
            int[] keys = keyTable.clone();

            CipherHelper.scratchC = 0;
            while (CipherHelper.scratchC < data.length) {
                // Each int is split into its high and low 16-bit halves, giving four chars per
                // block, and the next lines rejoin them into two 32-bit words.
                src[0] = (char) (data[CipherHelper.scratchC] >> 16);
                src[1] = (char) (data[CipherHelper.scratchC]);
                src[2] = (char) (data[CipherHelper.scratchC + 1] >> 16);
                src[3] = (char) (data[CipherHelper.scratchC + 1]);

                CipherHelper.scratchA = (src[0] << 16) + src[1];
                CipherHelper.scratchB = (src[2] << 16) + src[3];
                CipherHelper.reverse(keys);

                // Each round XORs the left word with a round key, XORs transformWord of the result
                // into the right word, then swaps the two words.
                for (int round = 0; round < 16; round++) {
                    CipherHelper.scratchA ^= keys[round];
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA) ^ CipherHelper.scratchB;
                    int held = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = held;
                }

                // The last swap is undone, then keys[16] and keys[17] are XORed in, so the key
                // table needs at least 18 entries.
                int last = CipherHelper.scratchA;
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = last;
                CipherHelper.scratchB ^= keys[16];
                CipherHelper.scratchA ^= keys[17];

                src[0] = (char) (CipherHelper.scratchA >>> 16);
                src[1] = (char) CipherHelper.scratchA;
                src[2] = (char) (CipherHelper.scratchB >>> 16);
                src[3] = (char) CipherHelper.scratchB;
                CipherHelper.reverse(keys);

                resultBuf[CipherHelper.scratchC << 1] = src[0];
                resultBuf[(CipherHelper.scratchC << 1) + 1] = src[1];
                resultBuf[(CipherHelper.scratchC << 1) + 2] = src[2];
                resultBuf[(CipherHelper.scratchC << 1) + 3] = src[3];
                CipherHelper.scratchC += 2;
            }

            // Only the first length chars are returned, which trims any extra chars from the final
            // block.
            return new String(resultBuf, 0, length);
        }
    }

    @Override public final boolean equals(Object o) {
        int counter = seedA;
        int next = counter + 61;
        seedB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (this == o) {
            seedB = (counter + 101) % 128;
            return true;
        }
        // Requires the exact same class.
        if (o == null || IfExpression.class != o.getClass()) return false;
        IfExpression ifExpression = (IfExpression) o;
        if (condition != null ? !condition.equals(ifExpression.condition) : ifExpression.condition != null) {
            return false;
        }
        if (thenBranch == null) {
            if (ifExpression.thenBranch != null) {
                seedB = (seedA + 109) % 128;
                return false;
            }
        } else {
            int step = seedA + 53;
            seedB = step % 128;
            if (step % 2 != 0) {
                thenBranch.equals(ifExpression.thenBranch);
                throw null;
            }
            if (!thenBranch.equals(ifExpression.thenBranch)) {
                seedB = (seedA + 109) % 128;
                return false;
            }
        }

        // Else-branches are compared null-safely, so two ifs that both lack an else are equal when
        // their conditions and then-branches match.
        if (elseBranch != null)
            return elseBranch.equals(ifExpression.elseBranch);
        else
            return ifExpression.elseBranch == null;
    }

    @Override public final int hashCode() {
        int counter = seedA + 61;
        int next = counter % 128;
        seedB = next;
        int result;
        if (counter % 2 != 0) {
            // always throws ArithmeticException
            int fault = 74 / 0;
        }
        if (condition != null) {
            result = condition.hashCode();
        } else {
            next += 25;
            seedA = next % 128;
            result = 0;
        }
        int thenHash;
        if (thenBranch != null) {
            thenHash = thenBranch.hashCode();
            seedA = (seedB + 7) % 128;
        } else {
            thenHash = 0;
        }
        // Combines the parts with multiplier 31, using 0 for a null part: (c*31 + t)*31 + e. For
        // example, hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
        result = result * 31 + thenHash;
        return result * 31 + (elseBranch != null ? elseBranch.hashCode() : 0);
    }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The text is built as a decoded literal, the condition, a second decoded literal, a
        // joiner chosen by the then-branch's type, and then the then-branch itself.
        builder.append(decodeString(new int[]{-628576543,299898168},(TextUtils.getOffsetBefore("", 0) + 4)).intern());
        builder.append(condition);
        builder.append(decodeString(new int[]{-1388142277,337897478},(TextUtils.indexOf("", "", 0, 0) + 1)).intern());
        // A SequenceChain branch and any other expression get different decoded joiners before the
        // branch text.
        if (thenBranch instanceof SequenceChain) {
            int counter = seedB + 11;
            seedA = counter % 128;
            builder.append((counter % 2 == 0 ? decodeString(new int[]{-178791291,-1826632259}, 1 % Color.green(0)) : decodeString(new int[]{-178791291,-1826632259}, 1 - Color.green(0))).intern());
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            builder.append(decodeString(new int[]{1717444492,-1879040640},(fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1).intern());
        }
        builder.append(thenBranch);
        // The else part is appended only when present, with a decoded literal between two joiners
        // that are chosen by whether the else-branch is a SequenceChain.
        if (elseBranch != null) {
            int counter = seedB + 87;
            int next = counter % 128;
            seedA = next;
            if (counter % 2 == 0) {
                // always throws ArithmeticException
                int fault = 9 / 0;
            }
            if (!(elseBranch instanceof SequenceChain)) {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                builder.append(decodeString(new int[]{1717444492,-1879040640},(fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1).intern());
            } else {
                next += 27;
                seedB = next % 128;
                builder.append(decodeString(new int[]{-178791291,-1826632259},(android.os.Process.myTid() >> 22) + 1).intern());
            }
            builder.append(decodeString(new int[]{1789364227,-440117848},(TextUtils.getOffsetBefore("", 0) + 4)).intern());
            builder.append((elseBranch instanceof SequenceChain ? decodeString(new int[]{-178791291,-1826632259},(1 - TextUtils.getTrimmedLength(""))) : decodeString(new int[]{1717444492,-1879040640},(1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))).intern());
            builder.append(elseBranch);
        }
        return builder.toString();
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost callback) {
        int counter = seedB + 25;
        seedA = counter % 128;
        // The condition is resolved exactly once per evaluation, and a null condition field would
        // throw NullPointerException here.
        boolean condResult = condition.resolve(context, callback).isTruthy();
        if (condResult) {
            int step = seedA + 23;
            seedB = step % 128;
            if (step % 2 == 0) {
                return thenBranch.evaluate(context, callback);
            }
            thenBranch.evaluate(context, callback);
            throw null;
        }
        // With no else-branch, a false condition yields Boolean.FALSE rather than null.
        if (elseBranch == null)
            return new EvalResult(Boolean.FALSE);
        else
            return elseBranch.evaluate(context, callback);
    }
}
