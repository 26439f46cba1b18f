/*
 * Holds the left and right children of a binary expression, which subclasses read through getLeft
 * and getRight, and gives the node structural equality and a printable form. equals and hashCode
 * depend on the exact runtime class and the two children. toString writes left, a separator
 * string, then right, and adds a second string through StringConcat. Both strings come from one
 * private decoder that keeps its working state in SharedState3 and so runs under
 * SharedState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Objects;

import unnamed.StringConcat;

/**
 * Abstract base class for binary expressions (left-op-right)
 */
public abstract class BinaryNode2 extends ExpressionNode {
    private ExpressionNode left;
    private ExpressionNode right;

    public BinaryNode2(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(slot);
        this.left = left;
        this.right = right;
    }

    public final ExpressionNode getLeft() {
        return left;
    }

    public final ExpressionNode getRight() {
        return right;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so two different subclasses over identical children are
        // never equal; Objects.equals tolerates null children.
        if (obj == null || getClass() != obj.getClass()) return false;
        BinaryNode2 that = (BinaryNode2) obj;
        return Objects.equals(left, that.left) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        // Returns 31 times the left hash plus the right hash, with null counting as zero, which
        // keeps it consistent with equals.
        return 31 * (left != null ? left.hashCode() : 0) + (right != null ? right.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Children are printed through getLeft().toString() and getRight().toString(), so a null
        // child makes this throw NullPointerException.
        StringBuilder builder = new StringBuilder().append(getLeft().toString())
                .append(decode((byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 111),
                        -363026719 - TextUtils.indexOf("", ""), (short) (MotionEvent.axisFromString("") + 12),
                        Color.alpha(0) - 85, View.MeasureSpec.makeMeasureSpec(0, 0) - 500553125).intern())
                .append(getRight().toString());
        float maxVolume = AudioTrack.getMaxVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float complexToFloat = TypedValue.complexToFloat(0);
        return StringConcat.appendAndBuild(decode((byte) (-17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 363026718,
                (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 11),
                -85 - View.MeasureSpec.makeMeasureSpec(0, 0), Color.argb(0, 0, 0, 0) - 500553124), builder);
    }

    private static final short[] ENCODED_SHORTS = null;
    private static final byte[] ENCODED_BYTES = new byte[] { (byte)-83, (byte)-83 };
    private static final int LENGTH_BIAS = 84;
    private static final int INDEX_BIAS = 500553125;
    private static final int CHAR_BIAS = 363026810;

    // Decodes an obfuscated string literal from the encoded table.
    private static String decode(byte key, int start, short shift, int length, int offset) {
        String result;
        synchronized (SharedState3.lock) {
            StringBuilder sb = new StringBuilder();
            int lengthBias = LENGTH_BIAS;
            // The requested length is offset by LENGTH_BIAS; a result of exactly -1 means the real
            // count is read from the table at INDEX_BIAS plus offset.
            int count = length + lengthBias;
            boolean hasIndex = count == -1;
            if (hasIndex) {
                byte[] bytes = ENCODED_BYTES;
                if (bytes != null) {
                    count = (byte) (bytes[INDEX_BIAS + offset] + lengthBias);
                } else {
                    count = (short) (ENCODED_SHORTS[INDEX_BIAS + offset] + lengthBias);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Reading starts at the far end of the slice and walks backwards, one step further
                // when the count itself came from the table.
                SharedState3.counterB = offset + count - 2 + INDEX_BIAS + (hasIndex ? 1 : 0);
                SharedState3.byteValue = key;
                sb.append(SharedState3.charA = (char) (start + CHAR_BIAS));
                SharedState3.charB = SharedState3.charA;
                SharedState3.counterA = 1;
                while (SharedState3.counterA < count) {
                    byte[] bytes = ENCODED_BYTES;
                    if (bytes != null) {
                        byte value = bytes[SharedState3.counterB--];
                        // Each char is the previous one plus the table value plus shift, XORed
                        // with key; previous 65, value 3, shift 1 and key 2 give 65 + (4 ^ 2) =
                        // 71.
                        SharedState3.charA = (char) (SharedState3.charB + ((byte) (value + shift) ^ SharedState3.byteValue));
                    } else {
                        short value = ENCODED_SHORTS[SharedState3.counterB--];
                        SharedState3.charA = (char) (SharedState3.charB + ((short) (value + shift) ^ SharedState3.byteValue));
                    }
                    sb.append(SharedState3.charA);
                    SharedState3.charB = SharedState3.charA;
                    SharedState3.counterA++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
