/*
 * Runs a loop made of four nodes. primary runs once first. secondary is resolved before every
 * pass, and the loop continues while it is true. fallback is the loop body, and tertiary runs
 * after each body pass that neither breaks nor returns. A break result leaves the loop. A return
 * result goes straight back to the caller. In all other cases the loop ends with a result holding
 * null. equals and hashCode compare all four nodes. toString joins the nodes with fixed separators
 * that decodeString builds from the static tables.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class FallbackChain extends Expression {
    /**
     * decodeString reads this table only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * decodeString adds charBase to the first char, lengthOffset to the length argument and
     * tableOffset to every table index.
     */
    private static int charBase = 65905910;
    private static int lengthOffset = 21;
    private static int tableOffset = -1584720822;
    private static byte[] byteTable = {-16, 32, -70, 37, 31, -19, 46, -19, -127};
    /**
     * primary and tertiary may be null and are then skipped through runOrDefault. evaluate
     * resolves secondary with no null check, so secondary has to be set.
     */
    private ExpressionNode primary;
    private ExpressionNode secondary;
    private ExpressionNode tertiary;
    private Expression fallback;

    public FallbackChain(ExpressionNode primary, ExpressionNode secondary, ExpressionNode tertiary, Expression fallback) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.fallback = fallback;
    }

    // Runs primary once, then fallback while secondary holds, running tertiary after each pass.
    @Override
    public final EvalResult evaluate(ExecutionContext ctx, BridgeHost host) {
        // The result of primary is dropped.
        runOrDefault(primary, ctx, host);
        // secondary is resolved again before every pass, so if it is false at the start, fallback
        // and tertiary never run.
        while (secondary.resolve(ctx, host).isTrue()) {
            EvalResult ret = fallback.evaluate(ctx, host);
            // A break ends the loop before tertiary runs. The break is not passed on, because the
            // method then returns a new result holding null.
            if (ret.isBreak()) {
                break;
            }
            // A return result is passed up unchanged, so an enclosing SequenceChain stops as well.
            if (ret.isReturn()) {
                return ret;
            }
            // Continue is not checked, so after a continue from the body, tertiary still runs and
            // the loop goes on.
            runOrDefault(tertiary, ctx, host);
        }
        EvalResult result = new EvalResult(
                null
        );
        return result;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        FallbackChain that = (FallbackChain) obj;

        // Each field is compared in a null-safe way: two nulls count as equal, and one null
        // against a non-null does not.
        if (primary != null ? !primary.equals(that.primary) : that.primary != null)
            return false;
        if (secondary != null ? !secondary.equals(that.secondary) : that.secondary != null)
            return false;
        if (tertiary != null ? !tertiary.equals(that.tertiary) : that.tertiary != null)
            return false;
        return fallback != null ? fallback.equals(that.fallback) : that.fallback == null;
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes with the multiplier 31 and counts a null as 0, which matches
        // equals.
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
        result = 31 * result + (tertiary != null ? tertiary.hashCode() : 0);
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The arguments are built from platform calls that give fixed results here. For example,
        // makeMeasureSpec(0, 0) is 0, and getKeyRepeatTimeout() >> 16 is 0 for any timeout under
        // 65536 ms, so lengthArg is -22.
        builder.append(decodeString((byte) (-96 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                -65905808 - View.MeasureSpec.makeMeasureSpec(0, 0), (short) (119 - Drawable.resolveOpacity(0, 0)),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 22, 1567943606 - Color.rgb(0, 0, 0)).intern());
        // primary and tertiary are left out when null. secondary and fallback are appended without
        // a check, so an absent one prints as "null".
        if (primary != null) {
            builder.append(primary);
        }
        float length = PointF.length(0.0F, 0.0F);
        builder.append(decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 46),
                ExpandableListView.getPackedPositionGroup(0L) - 65905851,
                (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 102),
                -22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                1584720827 - View.resolveSizeAndState(0, 0, 0)).intern());
        builder.append(secondary);
        builder.append(decodeString((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 45),
                -65905851 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (short) (-102 - ExpandableListView.getPackedPositionGroup(0L)),
                -22 - (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0) + 1584720828).intern());
        if (tertiary != null) {
            builder.append(tertiary);
        }
        builder.append(decodeString((byte) (10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                -65905869 - (ViewConfiguration.getTapTimeout() >> 16), (short) (124 - TextUtils.getTrimmedLength("")),
                -22 - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.lastIndexOf("", '0', 0, 0) + 1584720830)
                .intern());
        builder.append(fallback);
        return builder.toString();
    }

    // Decodes an obfuscated string constant from the byte (or short) table.
    private static String decodeString(byte mask, int firstChar, short delta, int lengthArg, int index) {
        String decoded;
        // The decoding state lives in ByteDecodeState statics, so the whole pass holds its lock.
        synchronized (ByteDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthOffset;
            // lengthArg plus lengthOffset 21 gives the length. For example, -22 + 21 = -1, and a
            // sum of exactly -1 means the real length is stored in the table at tableOffset +
            // index.
            int length = lengthArg + base;
            boolean lengthFromTable = length == -1;

            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + index] + base);
                } else {
                    length = (short) (shortTable[tableOffset + index] + base);
                }
            }

            // A length of zero or less gives an empty string.
            if (length > 0) {
                // Reading starts at the far end and moves backward, so length n reads n - 1
                // entries. When the length came from the table, the range starts one slot further
                // on so that the length slot itself is skipped.
                ByteDecodeState.position = index + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                ByteDecodeState.mask = mask;
                builder.append(ByteDecodeState.current = (char) (firstChar + charBase));
                ByteDecodeState.previous = ByteDecodeState.current;
                ByteDecodeState.count = 1;
                while (ByteDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ByteDecodeState.position--];
                        // Each char is the previous char plus (table value + delta) XOR mask, so
                        // every char is an offset from the one before it.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous
                                + ((byte) (value + delta) ^ ByteDecodeState.mask));
                    } else {
                        short value = shortTable[ByteDecodeState.position--];
                        ByteDecodeState.current = (char) (ByteDecodeState.previous
                                + ((short) (value + delta) ^ ByteDecodeState.mask));
                    }

                    builder.append(ByteDecodeState.current);
                    ByteDecodeState.previous = ByteDecodeState.current;
                    ByteDecodeState.count++;
                }
            }

            decoded = builder.toString();
        }
        return decoded;
    }

    /**
     * A null node gives a result holding null instead of being resolved.
     */
    private static EvalResult runOrDefault(ExpressionNode expression, ExecutionContext ctx, BridgeHost host) {
        return expression != null ? expression.resolve(ctx, host) : new EvalResult(
                null
        );
    }
}
