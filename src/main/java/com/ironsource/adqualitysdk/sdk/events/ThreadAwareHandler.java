/*
 * Evaluates its target through DelegatingExpression and then marks the result as a return. As a
 * result, an enclosing SequenceChain or FallbackChain stops and passes the result up. toString
 * picks one of two labels depending on whether a target is set, and adds the parent's text only
 * when one is.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;

public final class ThreadAwareHandler extends DelegatingExpression {
    private static long xorKey = -3424409461060120534L;

    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost host) {
        EvalResult result = super.evaluate(ctx, host);
        // The flag is set on the object the parent returned, not on a new result.
        result.setReturn(true);
        return result;
    }

    @Override
    public final String toString() {
        if (target() != null)
            return decode("\u5058\u48b2\u61a4\u1aa8\u33ac\u2cb5\uc5e4", Color.argb(0, 0, 0, 0) + 6397).intern()
                    + super.toString();
        else
            return decode("\u5058\udc76\u482c\uf4f4\u60bc\ued59\u1947",
                    35897 - (android.os.Process.myTid() >> 22)).intern();
    }

    public ThreadAwareHandler(ExpressionNode target) {
        super(target);
    }

    // XOR-decodes an obfuscated string constant with the given key.
    private static String decode(String str, int key) {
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
}
