/*
 * Root of the expression tree, evaluated against an ExecutionContext and a BridgeHost. Each node
 * carries an optional Slot that supplies its precedence and a location suffix for messages.
 * resolve keeps evaluating while the result holds another node, so a value that is itself a node
 * is followed to its final result. joinParts renders a list of parts for display. Every string
 * literal here comes from one synchronized routine that walks shared static tables and
 * DecoderState fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ExpressionNode {

    /**
     * Tables and constants read only by strtranslations; byteTable is used whenever it is
     * non-null, and shortTable otherwise.
     */
    private static short[] shortTable;
    private static int offset = 99;
    private static int pos = 158204583;
    private static int mask = 215375818;
    private static byte[] byteTable = {};

    /**
     * May be null; in that case getPrecedence returns -1 and describe returns an empty string.
     */
    private Slot context;

    public ExpressionNode(Slot slot) {
        this.context = slot;
    }

    public abstract EvalResult evaluate(ExecutionContext executionContext, BridgeHost bridgeHost);

    public final int getPrecedence() {
        Slot slot = this.context;
        return slot != null ? slot.getVersion() : -1;
    }

    /**
     * Evaluates this node and keeps evaluating while the result is itself an expression node.
     */
    public final EvalResult resolve(ExecutionContext executionContext, BridgeHost bridgeHost) {
        ExpressionNode expressionNode = this;
        while (true) {
            EvalResult evaluate = expressionNode.evaluate(executionContext, bridgeHost);
            // A null EvalResult is passed through unchanged, so SubscriptNode's getValue call on a
            // null left result lands in its catch block.
            if (evaluate == null) {
                return evaluate;
            }
            if (!(evaluate.getValue() instanceof ExpressionNode)) {
                return evaluate;
            }
            expressionNode = (ExpressionNode) evaluate.getValue();
        }
    }

    public final String describe() {
        if (this.context != null) {
            // Returns a decoded prefix followed by the Slot's toString; SubscriptNode appends this
            // to its log messages.
            return strtranslations((byte) KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") - 215375786, (short) (17 - (android.os.Process.myTid() >> 22)), (ViewConfiguration.getLongPressTimeout() >> 16) - 100, -158204581 - TextUtils.indexOf("", '0', 0)).intern() + this.context;
        }
        return "";
    }

    /**
     * Decodes an obfuscated string literal from the byte (or short) table.
     */
    private static String strtranslations(byte key, int base, short delta, int lengthOffset, int start) {
        String result;
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + offset;
            // When lengthOffset + offset equals -1, the length is read from the table entry at pos
            // + start instead of being supplied.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[pos + start] + offset);
                } else {
                    length = (short) (shortTable[pos + start] + offset);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // Entries are read backwards. For example, a supplied length of 3 starts at pos +
                // start + 1 and then reads pos + start; a length taken from the table starts one
                // entry further on.
                DecoderState.counterB = start + length - 2 + pos + (lengthFromTable ? 1 : 0);
                DecoderState.byteValue = key;
                // The first char is base + mask as given. Each later char is the previous char
                // plus (entry + delta) XOR key, so every output char depends on all chars before
                // it.
                DecoderState.charA = (char) (base + mask);
                sb.append(DecoderState.charA);
                DecoderState.charB = DecoderState.charA;
                DecoderState.counterA = 1;
                while (DecoderState.counterA < length) {
                    if (byteTable != null) {
                        byte b = byteTable[DecoderState.counterB--];
                        DecoderState.charA = (char) (DecoderState.charB + ((byte) (b + delta) ^ DecoderState.byteValue));
                    } else {
                        short s = shortTable[DecoderState.counterB--];
                        DecoderState.charA = (char) (DecoderState.charB + ((short) (s + delta) ^ DecoderState.byteValue));
                    }
                    sb.append(DecoderState.charA);
                    DecoderState.charB = DecoderState.charA;
                    DecoderState.counterA++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Joins the parts with a decoded separator placed before every part except the first. String
     * parts are wrapped in decoded text on both sides, while other parts use their own toString;
     * for example, {"a", 1} gives the opening text, a, the closing text, the separator, then 1.
     */
    public static String joinParts(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                float minVolume = AudioTrack.getMinVolume();
                sb.append(strtranslations((byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -215375774 - View.MeasureSpec.getSize(0), (short) (-52 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)), (android.os.Process.getThreadPriority(0) + 20 >> 6) - 100, -158204583 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            }
            if (part instanceof String) {
                float pointLength = PointF.length(0.0f, 0.0f);
                sb.append(strtranslations((byte) (-1 - android.os.Process.getGidForName("")), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 215375784, (short) ((pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 92), -100 - View.combineMeasuredStates(0, 0), -158204582 - TextUtils.indexOf("", '0', 0, 0)).intern());
                sb.append(part);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                sb.append(strtranslations((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), -215375784 - KeyEvent.normalizeMetaState(0), (short) (Gravity.getAbsoluteGravity(0, 0) + 92), (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 101, -158204581 - TextUtils.indexOf("", "")).intern());
            } else {
                sb.append(part);
            }
            first = false;
        }
        return sb.toString();
    }
}
