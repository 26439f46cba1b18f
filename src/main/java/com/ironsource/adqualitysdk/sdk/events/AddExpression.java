/*
 * Adds or concatenates the values of a binary node's two operands. evaluate resolves both operands
 * against the same context and host. It concatenates when either value is a String, and otherwise
 * adds them as numbers, widening to the broadest of int, long and double. getOperator builds its
 * text through decode, which walks byteTable3 backwards under the ChainState lock and writes its
 * progress into shared ChainState fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AddExpression extends BinaryNode {
    private static int stateA = 1;
    private static int stateB = 0;
    private static short[] shortTable4;
    /**
     * Added to the length argument in decode; if the sum is -1, decode reads the length from the
     * table instead.
     */
    private static int offset2 = 24;
    /**
     * keyA offsets every table index in decode, and keyB is added to the first output char.
     */
    private static int keyA = -149720226;
    private static int keyB = 1486927709;
    private static byte[] byteTable3 = {-23};

    // Decodes an obfuscated string constant; each char is derived from the previous one.
    private static String decode(byte b, int i, short s, int i1, int i2) {
        String str;
        // The whole run holds ChainState.lock because position, key, current, previous and count
        // are shared static fields that another caller could overwrite mid-string.
        synchronized (ChainState.lock) {
            StringBuilder builder = new StringBuilder();
            int i3 = offset2;
            int length = i1 + i3;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bArr = byteTable3;
                if (bArr != null) {
                    length = (byte) (bArr[keyA + i2] + i3);
                } else {
                    length = (short) (shortTable4[keyA + i2] + i3);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (length > 0) {
                // Position starts at the highest entry for this string and drops by one per char,
                // so the length - 1 table entries are read from last to first.
                ChainState.position = i2 + length - 2 + keyA + (fromTable ? 1 : 0);
                ChainState.key = b;
                // The first char comes only from i plus keyB; it reads no table entry.
                builder.append(ChainState.current = (char) (i + keyB));
                ChainState.previous = ChainState.current;
                ChainState.count = 1;
                while (ChainState.count < length) {
                    byte[] bArr = byteTable3;
                    if (bArr != null) {
                        byte b1 = bArr[ChainState.position--];
                        // Each later char is the previous char plus the shifted, XORed table byte,
                        // so an error in one char carries into every char after it.
                        ChainState.current = (char) (ChainState.previous + ((byte) (b1 + s) ^ ChainState.key));
                    } else {
                        short s2 = shortTable4[ChainState.position--];
                        ChainState.current = (char) (ChainState.previous + ((short) (s2 + s) ^ ChainState.key));
                    }
                    builder.append(ChainState.current);
                    ChainState.previous = ChainState.current;
                    ChainState.count++;
                }
            }
            str = builder.toString();
        }
        return str;
    }

    @Override
    public final EvalResult evaluate(ExecutionContext dlVar, BridgeHost ciVar) {
        EvalResult resolve = getLeft().resolve(dlVar, ciVar);
        EvalResult resolve2 = getRight().resolve(dlVar, ciVar);
        if (!(resolve.value() instanceof String)) {
            int i = stateA + 17;
            stateB = i % 128;
            if (i % 2 != 0) {
                boolean z = resolve2.value() instanceof String;
                Object obj = null;
                obj.hashCode();
            }
            if (!(resolve2.value() instanceof String)) {
                Number number = resolve.number();
                Number b = resolve2.number();
                if (!(number instanceof Double)) {
                    int i5 = stateA + 7;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    if (!(b instanceof Double)) {
                        if (!(number instanceof Long) && !(b instanceof Long)) {
                            // Neither side is Double or Long, so both are added as int; int
                            // addition wraps, e.g. Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
                            return new EvalResult(Integer.valueOf(number.intValue() + b.intValue()));
                        }
                        // At least one side is a Long and neither is a Double, so both widen to
                        // long, e.g. 2 + 3L gives Long 5.
                        Long valueOf = Long.valueOf(number.longValue() + b.longValue());
                        EvalResult evalResult = new EvalResult(valueOf);
                        int i9 = stateB + 71;
                        stateA = i9 % 128;
                        int i10 = i9 % 2;
                        return evalResult;
                    }
                }
                // Reached when either side is a Double, e.g. 2 + 0.5 gives Double 2.5.
                Double valueOf2 = Double.valueOf(number.doubleValue() + b.doubleValue());
                return new EvalResult(valueOf2);
            }
        }
        // Reached when either value is a String; append turns each value into text, so "a" + 1
        // gives "a1" and a null left value becomes "null".
        return new EvalResult(new StringBuilder().append(resolve.value()).append(resolve2.value()).toString());
    }

    public AddExpression(ExpressionNode iVar, ExpressionNode iVar2, Slot slot) {
        super(iVar, iVar2, slot);
    }

    @Override
    public final String getOperator() {
        int i = stateB + 11;
        stateA = i % 128;
        int i1 = i % 2;
        byte b = (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 58);
        float minVolume = AudioTrack.getMinVolume();
        // intern returns the pooled instance, so equal text always comes back as the same String
        // object.
        String str = decode(b, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) - 1486927666,
                (short) (-10 - (ViewConfiguration.getTapTimeout() >> 16)), -26 - TextUtils.indexOf("", '0', 0),
                ExpandableListView.getPackedPositionChild(0L) + 149720227).intern();
        int i3 = stateA + 47;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }
}
