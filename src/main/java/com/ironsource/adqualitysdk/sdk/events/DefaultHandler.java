/*
 * Provides one shared expression node whose evaluation does nothing except return a result holding
 * null, for places that need a node but no work. The static block sets the XOR key first and then
 * builds the single instance that getInstance hands out. toString turns a fixed constant into its
 * label through decode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

public final class DefaultHandler extends ExpressionNode {
    private static long xorKey;
    private static DefaultHandler instance;

    static {
        // The key has to be set before anything calls decode, so this call comes before the
        // instance is built.
        initKey();
        instance = new DefaultHandler();
    }

    public DefaultHandler() {
        super(Slot.create("", -1));
    }

    public static synchronized DefaultHandler getInstance() {
        DefaultHandler defaultHandler;
        defaultHandler = instance;
        return defaultHandler;
    }

    public static void initKey() {
        xorKey = -7663972079818282052L;
    }

    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost host) {
        // Nothing in ctx or host is read or changed; each call returns a new result holding null.
        EvalResult result = new EvalResult(
                null
        );
        return result;
    }

    @Override
    public final String toString() {
        // View.resolveSize(0, 0) gives 0, so decode gets the key 28069.
        return decode("\u6bd2\u066c\ub09a\u233f", 28069 - View.resolveSize(0, 0)).intern();
    }

    // XOR-decodes an obfuscated string constant with the given key.
    private static String decode(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // Each output char is the input char XORed with key times its index and with xorKey, cut
        // to 16 bits. The lock is needed because key and index are static fields of XorDecodeState
        // that other classes' decoders use too.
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
