/*
 * Evaluates a logical OR of two operand nodes. It supplies its operator text through decode, which
 * reorders the input with CipherState.partition under the CipherState lock and then XORs the chars
 * from index 4 onward.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

public final class OrExpression extends BinaryNode {
    private static int stateA = 1;
    private static long xorKey = -6528356978940968412L;
    private static int stateB = 0;

    // Decodes an obfuscated string constant; the first four chars of the partitioned buffer act as a key.
    private static String decode(String str, int i) {
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (CipherState.lock) {
            char[] mixed = CipherState.partition(xorKey, cArr, i);
            CipherState.secondIndex = 4;
            while (true) {
                int i3 = CipherState.secondIndex;
                if (i3 >= mixed.length) {
                    return new String(mixed, 4, mixed.length - 4);
                }
                CipherState.firstIndex = i3 - 4;
                int i4 = CipherState.secondIndex;
                // Writes reach only slots 4 and up, so slots 0 to 3 never change, e.g. slot 6 is
                // XORed with slot 2 and with 2 times xorKey.
                mixed[i4] = (char) (int) (mixed[i4] ^ mixed[i4 % 4] ^ CipherState.firstIndex * xorKey);
                CipherState.secondIndex++;
            }
        }
    }

    @Override
    public final EvalResult evaluate(ExecutionContext dlVar, BridgeHost ciVar) {
        // || short-circuits, so the right operand is never resolved when the left is truthy, and
        // the result is always a Boolean.
        return new EvalResult(getLeft().resolve(dlVar, ciVar).isTruthy() || getRight().resolve(dlVar, ciVar).isTruthy());
    }

    public OrExpression(ExpressionNode iVar, ExpressionNode iVar2, Slot slot) {
        super(iVar, iVar2, slot);
    }

    @Override
    public final String getOperator() {
        int i = stateB + 95;
        stateA = i % 128;
        int i2 = i % 2;
        String c = decode("\uab47\u5c9e\uab3b\ubc41\ua3da\u5ec6", View.resolveSizeAndState(0, 0, 0)).intern();
        int i3 = stateB + 85;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return c;
    }
}
