/*
 * Holds four values for a BridgeFunction: offset, count, position and an active flag. setState
 * writes all four together, reset clears them, and the getters read them back. invokeWithHandler
 * lets a caller fetch one value by member name. It finds a candidate case from the name's
 * hashCode, confirms the match with equals against a decoded name, and then maps the resulting
 * index to a getter. The result comes back boxed as an Integer or a Boolean, and unknown names
 * yield null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class MediaStateBase extends BridgeFunction implements ScriptBridge {

    /**
     * Adds no members of its own to BridgeFunction.
     */
    public static abstract class StateNode extends BridgeFunction {
    }

    private static long key = 485117438285479112L;

    private static int cursor = 1, counter = 0;

    /**
     * The four state fields are public, so code outside this class can change them without going
     * through setState or reset; reads and writes are not synchronized.
     */
    public int count;

    public int offset;

    public int position;

    public boolean active;

    /**
     * Clears count, position and the active flag, and rewrites offset as well.
     */
    public void reset() {
        int next = counter + 105;
        cursor = next % 128;
        if (next % 2 != 0) {
            this.offset = 0;
        } else {
            this.offset = 1;
        }
        this.count = 0;
        this.active = false;
        this.position = 0;
    }

    public final int getOffset() {
        int next = counter + 7;
        int nextCursor = next % 128;
        cursor = nextCursor;
        int result;
        if (next % 2 == 0) {
            result = this.offset;
            int fault = 7 / 0;
        } else {
            result = this.offset;
        }
        nextCursor += 33;
        counter = nextCursor % 128;
        return result;
    }

    public final int getCount() {
        int start = counter;
        int next = start + 69;
        cursor = next % 128;
        if (next % 2 != 0) {
            int result = this.count;
            start += 77;
            cursor = start % 128;
            return result;
        }
        throw null;
    }

    public final int getPosition() {
        int next = cursor + 23;
        counter = next % 128;
        int result;
        if (next % 2 != 0) {
            result = this.position;
            int fault = 17 / 0;
        } else {
            result = this.position;
        }
        return result;
    }

    public final boolean isActive() {
        int next = cursor + 119;
        counter = next % 128;
        if (next % 2 == 0) {
            return this.active;
        }
        throw null;
    }

    /**
     * The parameter order (offset, count, active, position) differs from the order in which the
     * fields are declared, so callers must pass values in this order to avoid swapping count and
     * position.
     */
    public final void setState(int offset2, int count2, boolean active2, int position2) {
        int next = cursor + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            this.offset = offset2;
            this.count = count2;
            this.active = active2;
            this.position = position2;
        } else {
            this.offset = offset2;
            this.count = count2;
            this.active = active2;
            this.position = position2;
            int fault = 64 / 0;
        }
    }

    // Unshuffles the input and strips the 4-char key prefix after XOR decoding.
    private static String decodeText(String str, int seed) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            // CharShuffler.partition reorders the input using key and seed; its static secondIndex
            // and firstIndex are shared, which is why the work happens under CharShuffler.lock.
            char[] chars = CharShuffler.partition(key, charArray, seed);
            CharShuffler.secondIndex = 4;
            while (CharShuffler.secondIndex < chars.length) {
                CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                // Each character from index 4 onward is unmasked with one of the first four
                // characters, chosen by index % 4, and with (index - 4) * key; for index 6 that is
                // chars[2] and 2 * key.
                chars[CharShuffler.secondIndex] = (char) (((long) CharShuffler.firstIndex) * key ^
                        (chars[CharShuffler.secondIndex] ^ chars[CharShuffler.secondIndex % 4]));
                CharShuffler.secondIndex++;
            }
            // The four mask characters are dropped, so the input must decode to at least four
            // characters.
            return new String(chars, 4, chars.length - 4);
        }
    }

    // Dispatches a call by member name to the matching getter.
    @Override
    public Object invokeWithHandler(String handlerType, List<Object> args, ActionContext context, ExecutionContext data) {
        // -1 means no member matched, which leads to the null result in the default case below.
        int index = -1;
        // handlerType must be non-null, because hashCode is called on it before any check; the
        // equals call in each case guards against a different name that happens to share the same
        // hash.
        switch (handlerType.hashCode()) {
            case -1364618692:
                if (handlerType.equals(decodeText("", ViewConfiguration.getLongPressTimeout() >> 16).intern())) {
                    index = 3;
                }
                break;
            case 40343229:
                if (handlerType.equals(decodeText("", android.os.Process.myPid() >> 22).intern())) {
                    int start = counter;
                    cursor = (start + 59) % 128;
                    cursor = (start + 5) % 128;
                    index = 2;
                }
                break;
            case 624599687:
                if (handlerType.equals(decodeText("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                    index = 0;
                }
                break;
            case 1655843769:
                if (handlerType.equals(decodeText("", Color.argb(0, 0, 0, 0)).intern())) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // Index 0 reads offset, 1 reads count, 2 reads the active flag and 3 reads position; the
        // primitive results are autoboxed into the returned Object.
        switch (index) {
            case 0: return getOffset();
            case 1: return getCount();
            case 2: return isActive();
            case 3: return getPosition();
            default:
                counter = (cursor + 65) % 128;
                // Any name that matched none of the four cases ends here.
                return null;
        }
    }
}
