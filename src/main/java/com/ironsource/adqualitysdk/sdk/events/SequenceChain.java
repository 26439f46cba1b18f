/*
 * Evaluates a list of expressions in order against a new ExecutionContext built from the one
 * passed in. It stops at the first return, break or continue result and passes that result up
 * unchanged. An empty list gives a result holding null. Otherwise the last child's result is
 * returned. Equality and hashing go by the child array, and toString wraps each child in fixed
 * markers decoded with the class's XOR key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.Gravity;

import java.util.Arrays;
import java.util.List;

import unnamed.StringBuilderHelper;

public final class SequenceChain extends Expression {
    private Expression[] children;

    public SequenceChain(List<Expression> children) {
        // The list is copied into an array, so later changes to the list do not reach this node.
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost host) {
        EvalResult ret = new EvalResult(
                null
        );
        // Children get a new context built from ctx, not ctx itself.
        ctx = new ExecutionContext(ctx);
        Expression[] children1 = children;
        int length = children1.length;
        for (int i = 0; i < length; i++) {
            ret = children1[i].evaluate(ctx, host);
            // All three control results end the block at once, and the enclosing evaluator decides
            // what they mean. For example, FallbackChain acts on break and return but not on
            // continue.
            if (ret.isReturn()) {
                return ret;
            }
            if (ret.isBreak()) {
                return ret;
            }
            if (ret.isContinue()) {
                return ret;
            }
        }
        return ret;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SequenceChain that = (SequenceChain) o;

        // The order of children matters: the same children in a different order are not equal.
        return Arrays.equals(children, that.children);

    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(children);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // TextUtils.indexOf returns -1 on an empty string, so the key here is 25243.
        builder.append(decryptString("\u5699\u3473", TextUtils.indexOf("", '0', 0, 0) + 25244).intern());
        for (Expression child : children) {
            builder.append(decryptString("\u56c2\uf077\u1ba8\ua2dd", android.os.Process.getGidForName("") + 42678).intern());
            builder.append(child.toString());
            builder.append(decryptString("\u56e8", Gravity.getAbsoluteGravity(0, 0) + 39863).intern());
        }
        // The closing marker and the builder are passed to StringBuilderHelper, which produces the
        // final string.
        return StringBuilderHelper.appendAndToString(decryptString("\u569f", TextUtils.indexOf("", '0') + 44684), builder);
    }

    // XOR-decodes an obfuscated string constant with the given key.
    private static String decryptString(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            int length = chars.length;
            char[] result = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                result[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index]
                        ^ XorDecodeState.key * XorDecodeState.index
                        ^ xorKey);
                XorDecodeState.index++;
            }
            return new String(result);
        }
    }
    private static long xorKey = -3241175657075747102L;

}
