/*
 * Wraps one operand node and evaluates to whatever that operand resolves to. Equality and hashing
 * follow the operand alone. toString places the operand between two strings produced by a private
 * XOR decoder over ENCODED_CHARS, which uses SyncState's shared counter under SyncState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Objects;

import unnamed.StringConcat;

/**
 * Wraps a single operand and evaluates to the operand's value
 */
public final class UnaryExpression extends ExpressionNode {

    private ExpressionNode operand;

    public UnaryExpression(ExpressionNode operand, Slot slot) {
        super(slot);
        this.operand = operand;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UnaryExpression that = (UnaryExpression) obj;
        return Objects.equals(operand, that.operand);
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal operands give equal hashes, and a null operand hashes to zero.
        return (operand != null) ? operand.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // append(Object) goes through String.valueOf, so a null operand prints as null instead of
        // throwing.
        StringBuilder builder = new StringBuilder()
                .append(decode(1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (TextUtils.indexOf("", "") + 40470), ViewConfiguration.getJumpTapTimeout() >> 16).intern())
                .append(operand);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        return StringConcat.appendAndBuild(decode(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) (52704 - AndroidCharacter.getMirror('0')), Color.red(0) + 1), builder);
    }

    private static final long KEY_MULTIPLIER = 5318849017756201831L;
    private final static char[] ENCODED_CHARS = {(char)0x9e3e,(char)0xcd99};

    // Decodes an obfuscated string literal from the encoded table.
    private static String decode(final int len, final char key, final int offset) {
        synchronized (SyncState.lock) {
            final char[] out = new char[len];
            SyncState.count = 0;
            while (true) {
                int index = SyncState.count;
                if (index >= len) {
                    return new String(out);
                }
                // Reads len chars starting at offset, XORing each with index times KEY_MULTIPLIER
                // and with key; if offset plus len runs past the table, this throws
                // ArrayIndexOutOfBoundsException.
                out[index] = (char) (int) (ENCODED_CHARS[offset + index] ^ index * KEY_MULTIPLIER ^ key);
                index++;
                SyncState.count = index;
            }
        }
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        // Hands back the operand's result with no further wrapping or conversion.
        return operand.resolve(context, host);
    }
}
