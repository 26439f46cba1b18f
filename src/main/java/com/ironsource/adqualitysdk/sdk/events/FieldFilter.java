/*
 * Holds a filter made of one target class, a class index, an enabled flag and a list of classes,
 * plus the count, offset, active and position state it inherits from MediaStateBase. Callers reach
 * it by name through invokeWithHandler, which matches the name first by hash and then by equality
 * with a decoded string. A matched name runs configure or one of the getters, and any other name
 * goes to the base class. The nested Builder writes into a single FieldFilter through the static
 * setters and returns that same object from build.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldFilter extends MediaStateBase {
    /**
     * Added to the firstChar argument in decode to form the first character of each decoded
     * string.
     */
    private static int charBase = 1835971232;
    /**
     * Static step counters kept in 0..127, shared by every FieldFilter; each method advances them
     * modulo 128 and reads them only to pick a branch inside these methods.
     */
    private static int tokenCounter = 1;
    private static short[] encodedShorts;
    private static int tokenIndex;
    /**
     * Base index into encodedBytes or encodedShorts, added to the start argument of decode.
     */
    private static int dataOffset = 1207831393;
    /**
     * Added to lengthDelta in decode, and to a length entry read from the table, to give the
     * string length.
     */
    private static int lengthBias = 102;
    private static byte[] encodedBytes = {};
    private int classIndex;
    private Class targetClass;
    /**
     * Created once per instance and never replaced; reset and configure clear it in place, so any
     * reference handed out by classesOf or getClassList sees the clearing.
     */
    private List<Class> classes = new ArrayList<>();
    private boolean enabled;
    
    public FieldFilter() {
        // Puts the object into its default state: enabled true, no target class, index 0, empty
        // class list and base state reset.
        reset();
    }
    
    /**
     * Static access to the private list. It returns the live list rather than a copy, which is how
     * Builder.addClass appends to it.
     */
    public static List classesOf(FieldFilter filter) {
        int next = tokenCounter + 87;
        int index = tokenIndex = next % 128;
        int parity = next % 2;
        List<Class> list = filter.classes;
        int after = index + 87;
        tokenCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 1) {
            return list;
        }
        throw null;
    }
    
    /**
     * Static setter the Builder uses for the private flag; it returns the value it was given.
     */
    public static boolean setEnabled(FieldFilter filter, boolean value) {
        int next = tokenCounter + 71;
        int index = tokenIndex = next % 128;
        int parity = next % 2;
        filter.enabled = value;
        int after = index + 51;
        tokenCounter = after % 128;
        if ((after % 2 == 0 ? 57 : 82) != 57) {
            return value;
        }
        int crash = 51 / 0;
        return value;
    }
    
    /**
     * May be null until a class is set through configure or setTargetClass, because reset clears
     * it.
     */
    public final Class getTargetClass() {
        int next = tokenIndex + 59;
        tokenCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return this.targetClass;
        }
        throw null;
    }
    
    /**
     * Stays 0 after reset until configure or setClassIndex writes it.
     */
    public final int getClassIndex() {
        int counter = tokenIndex;
        int next = counter + 81;
        tokenCounter = next % 128;
        int parity = next % 2;
        int value = this.classIndex;
        int after = counter + 109;
        tokenCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }
    
    /**
     * Returns the live list and not a copy, so changes made by the caller show up in this filter.
     */
    public final List<Class> getClassList() {
        int next = tokenIndex + 45;
        tokenCounter = next % 128;
        if ((next % 2 == 0 ? 47 : 99) != 47) {
            return this.classes;
        }
        throw null;
    }
    
    /**
     * Defaults to true after reset.
     */
    public final boolean isEnabled() {
        int next = tokenCounter + 53;
        tokenIndex = next % 128;
        if ((next % 2 != 0 ? 71 : 1) != 71) {
            return this.enabled;
        }
        throw null;
    }
    
    public final void configure(Class cls, int index, boolean isEnabled, int count, int offset, boolean active, int position) {
        int next = tokenIndex + 121;
        tokenCounter = next % 128;
        int parity = next % 2;
        // Reset runs first, so configure always empties the class list; only Builder.addClass can
        // fill it, and it must do so after any configure call.
        reset();
        // The four base values go to MediaStateBase in the order count, offset, active, position,
        // which matches the order of the arguments at list positions 3 to 6 in invokeWithHandler.
        super.setState(count, offset, active, position);
        this.targetClass = cls;
        this.classIndex = index;
        this.enabled = isEnabled;
        int after = tokenIndex + 73;
        tokenCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }
    
    /**
     * Static setter for the private index, used by Builder.setIndex; it returns the index it was
     * given.
     */
    public static int setClassIndex(FieldFilter filter, int index) {
        int next = tokenCounter + 69;
        tokenIndex = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        filter.classIndex = index;
        if (branch != 0) {
            int crash = 98 / 0;
        }
        return index;
    }
    
    // Decodes an obfuscated string from the encoded tables.
    private static String decode(byte key, int firstChar, short shift, int lengthDelta, int start) {
        String result;
        // The StringDecodeState fields are static and used as working variables during decoding,
        // so the whole decode runs under its lock to keep concurrent calls from overwriting each
        // other's position and previous character.
        synchronized (StringDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // A lengthDelta equal to -1 minus lengthBias means the length is stored in the table.
            // For example, lengthDelta -103 plus bias 102 gives -1, and the length is then read
            // from the entry at dataOffset + start.
            int length = lengthDelta + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The byte cast wraps the sum, so a table entry plus bias above 127 comes out
                    // negative and yields an empty string.
                    length = (byte) (bytes[dataOffset + start] + bias);
                } else {
                    length = (short) (encodedShorts[dataOffset + start] + bias);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (length > 0) {
                // Decoding walks the table backwards from the last character's entry toward start.
                // The extra 1 when the length came from the table skips over that length entry.
                StringDecodeState.position = start + length - 2 + dataOffset + (fromTable != 0 ? 1 : 0);
                StringDecodeState.key = key;
                // The first character is not read from the table; it comes from firstChar +
                // charBase alone, and count starts at 1 to account for it.
                builder.append(StringDecodeState.current = (char) (firstChar + charBase));
                StringDecodeState.previous = StringDecodeState.current;
                StringDecodeState.count = 1;
                while (StringDecodeState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[StringDecodeState.position--];
                        // Each later character is the previous character plus the table value
                        // shifted by shift and XORed with key. This makes each character depend on
                        // the one before it, so a wrong entry changes every character after it.
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((byte) (value + shift) ^ StringDecodeState.key));
                    } else {
                        short value = encodedShorts[StringDecodeState.position--];
                        StringDecodeState.current = (char) (StringDecodeState.previous + ((short) (value + shift) ^ StringDecodeState.key));
                    }
                    builder.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
    
    @Override
    public final void reset() {
        int next = tokenIndex + 41;
        tokenCounter = next % 128;
        int parity = next % 2;
        super.reset();
        this.targetClass = null;
        this.classIndex = 0;
        this.enabled = true;
        // Clears the existing list rather than making a new one, so the reference from classesOf
        // and getClassList stays valid.
        this.classes.clear();
        int after = tokenCounter + 25;
        tokenIndex = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        throw null;
    }
    
    /**
     * Static setter used by Builder.withClass to write the private target class; on the path that
     * returns, it returns the class it stored.
     */
    public static Class setTargetClass(FieldFilter filter, Class cls) {
        int counter = tokenCounter;
        int next = counter + 33;
        tokenIndex = next % 128;
        int branch = next % 2 != 0 ? 66 : 5;
        filter.targetClass = cls;
        if (branch != 66) {
            counter += 119;
            tokenIndex = counter % 128;
            if ((counter % 2 != 0 ? 65 : 94) != 65) {
                return cls;
            }
            throw null;
        }
        throw null;
    }
    
    @Override
    public final Object invokeWithHandler(String str, List<Object> list, ActionContext actionContext, ExecutionContext executionContext) {
        // The switch on the hash code narrows the choice, and the equals check against the decoded
        // name confirms it, so a different name with the same hash does not pick an action.
        int hashCode = str.hashCode();
        // Stays -1 when no case matches, which sends the call to the base class's
        // invokeWithHandler.
        int action = -1;
        switch (hashCode) {
            case -1697766748: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // The decoded name is interned before the comparison; equals compares the
                // contents, so interning does not change which case is chosen.
                if ((str.equals(decode((byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        -1835971129 - Color.red(0), (short) (Color.argb(0, 0, 0, 0) + 18),
                        -104 - android.os.Process.getGidForName(""), TextUtils.getOffsetAfter("", 0) - 1207831384)
                        .intern()) ? 44 : 81) != 81) {
                    action = 1;
                }
                break;
            }
            case -1694235413: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decode((byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1835971117,
                        (short) (Color.blue(0) - 79), -103 - Color.argb(0, 0, 0, 0),
                        -1207831358 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    action = 3;
                }
                break;
            }
            case -514282226: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decode((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 1835971128,
                        (short) (TextUtils.indexOf("", '0') + 75), -104 - TextUtils.indexOf("", '0', 0, 0),
                        TextUtils.getOffsetAfter("", 0) - 1207831371).intern())) {
                    int next = tokenCounter + 53;
                    tokenIndex = next % 128;
                    int parity = next % 2;
                    action = 2;
                }
                break;
            }
            case 206689723: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte key = (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int firstChar = AndroidCharacter.getMirror('0') - 1835971165;
                short shift = (short) (-71 - (ViewConfiguration.getEdgeSlop() >> 16));
                int lengthDelta = (ViewConfiguration.getWindowTouchSlop() >> 8) - 103;
                float complexToFloat = TypedValue.complexToFloat(0);
                if ((str.equals(decode(key, firstChar, shift, lengthDelta,
                        -1207831393 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()) ? 72
                        : 93) != 72) {
                    break;
                }
                int next = tokenIndex + 89;
                tokenCounter = next % 128;
                int parity = next % 2;
                action = 0;
                break;
            }
            case 463659024: {
                byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int firstChar = KeyEvent.keyCodeFromString("") - 1835971129;
                short shift = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 91);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decode(key, firstChar, shift, -102 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        TextUtils.indexOf("", '0', 0) - 1207831333).intern())) {
                    int next = tokenCounter + 7;
                    tokenIndex = next % 128;
                    int parity = next % 2;
                    action = 4;
                }
                break;
            }
            default:
                break;
        }
        // Action codes map to calls as follows: 0 is configure, 1 getTargetClass, 2 getClassIndex,
        // 3 isEnabled and 4 getClassList.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action != 4) {
                            return super.invokeWithHandler(str, list, actionContext, executionContext);
                        }
                        return getClassList();
                    }
                    return isEnabled();
                }
                return getClassIndex();
            }
            return getTargetClass();
        }
        // Arguments are read by position: 0 the class, 1 the index, 2 the enabled flag, then
        // count, offset, active and position at 3 to 6, as configure expects them.
        configure(BridgeFunction.getArg(list, 0, Class.class), BridgeFunction.getArg(list, 1, Integer.class).intValue(),
                BridgeFunction.getArg(list, 2, Boolean.class).booleanValue(), BridgeFunction.getArg(list, 3, Integer.class).intValue(),
                BridgeFunction.getArg(list, 4, Integer.class).intValue(), BridgeFunction.getArg(list, 5, Boolean.class).booleanValue(),
                BridgeFunction.getArg(list, 6, Integer.class).intValue());
        // Configure has no result, so the caller receives null.
        return null;
    }
    
    /**
     * Collects settings into one FieldFilter, either through its methods or by name through
     * invokeWithHandler, and hands that object out from build. Each setter returns the builder so
     * calls can be chained.
     */
    public static final class Builder extends MediaStateBase.StateNode implements InvocationTarget {
        /**
         * Subtracted from every character in decodeChars after the offset is added.
         */
        private static int charShift = 57;
        /**
         * Step counters for the Builder, separate from the FieldFilter counters with the same
         * names.
         */
        private static int tokenCounter = 1;
        private static int tokenIndex;
        /**
         * The only FieldFilter this builder writes to; it is created with the builder and never
         * replaced.
         */
        private FieldFilter config = new FieldFilter();
        
        /**
         * Writes through the static FieldFilter.setTargetClass, because the field is private to
         * the outer class's instances.
         */
        public final Builder withClass(Class cls) {
            int next = tokenCounter + 21;
            tokenIndex = next % 128;
            int parity = next % 2;
            FieldFilter.setTargetClass(this.config, cls);
            int after = tokenCounter + 89;
            tokenIndex = after % 128;
            if ((after % 2 != 0 ? 6 : 95) != 6) {
                return this;
            }
            throw null;
        }
        
        /**
         * Reached only through invokeWithHandler, because it is private.
         */
        private Builder setIndex(int index) {
            int next = tokenIndex + 9;
            tokenCounter = next % 128;
            int parity = next % 2;
            FieldFilter.setClassIndex(this.config, index);
            int after = tokenCounter + 125;
            tokenIndex = after % 128;
            int afterParity = after % 2;
            return this;
        }
        
        /**
         * Appends to the live list returned by classesOf, so duplicates are kept and order is the
         * order of the calls.
         */
        private Builder addClass(Class cls) {
            int next = tokenIndex + 89;
            tokenCounter = next % 128;
            int parity = next % 2;
            FieldFilter.classesOf(this.config).add(cls);
            int after = tokenCounter + 71;
            tokenIndex = after % 128;
            if ((after % 2 != 0 ? 6 : 25) == 25) {
                return this;
            }
            throw null;
        }
        
        /**
         * Writes the flag through the static FieldFilter.setEnabled, on both branches, before
         * returning.
         */
        private Builder setEnabled(boolean value) {
            int next = tokenCounter + 5;
            tokenIndex = next % 128;
            if ((next % 2 != 0 ? 96 : 19) != 96) {
                FieldFilter.setEnabled(this.config, value);
                int after = tokenIndex + 19;
                tokenCounter = after % 128;
                int parity = after % 2;
                return this;
            }
            FieldFilter.setEnabled(this.config, value);
            throw null;
        }
        
        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeChars(int rotation, boolean reverse, int length, int offset, String source) {
            // With a null source the char array is null, so only a length of 0 can be decoded
            // without reading from it.
            char[] chars = source != null ? source.toCharArray() : null;
            synchronized (CharDecodeState.lock) {
                // The source must hold at least length characters, because one character is read
                // for each output position.
                char[] decoded = new char[length];
                CharDecodeState.index = 0;
                while (true) {
                    int index = CharDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    CharDecodeState.current = chars[index];
                    // Each output character is the source character plus offset minus charShift,
                    // computed in 16-bit char arithmetic, so results wrap around.
                    decoded[CharDecodeState.index] = (char) (CharDecodeState.current + offset);
                    int at = CharDecodeState.index;
                    decoded[at] -= charShift;
                    CharDecodeState.index = at + 1;
                }
                // Rotates left by rotation positions. For length 5 and rotation 2, "abcde" becomes
                // "cdeab": the first two characters move to the end and the rest move to the
                // front. The rotation must not exceed length, or System.arraycopy throws.
                if (rotation > 0) {
                    CharDecodeState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = CharDecodeState.rotation;
                    System.arraycopy(copy, 0, decoded, length - tail, tail);
                    int head = CharDecodeState.rotation;
                    System.arraycopy(copy, head, decoded, 0, length - head);
                }
                // Reversal happens after the rotation, so for the same example with reverse set
                // the result is "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecodeState.index = 0;
                    while (true) {
                        int index = CharDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = decoded[length - index - 1];
                        index++;
                        CharDecodeState.index = index;
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }
        
        /**
         * Writes active and position straight into the config's inherited fields, on both
         * branches, before returning.
         */
        private Builder setPair(boolean active, int position) {
            int next = tokenCounter + 31;
            int index = next % 128;
            tokenIndex = index;
            if ((next % 2 != 0 ? 96 : 4) == 4) {
                this.config.active = active;
                this.config.position = position;
                index += 117;
                tokenCounter = index % 128;
                int parity = index % 2;
                return this;
            }
            this.config.active = active;
            this.config.position = position;
            throw null;
        }
        
        public final Builder addOptions(int options) {
            int next = tokenIndex + 3;
            int counter = tokenCounter = next % 128;
            int parity = next % 2;
            // Bitwise OR makes repeated calls add to the offset. Bits set this way are cleared
            // only by reset or overwritten by configure; for example, options 1 and then 4 leave
            // the offset at 5.
            this.config.offset |= options;
            int after = counter + 31;
            tokenIndex = after % 128;
            if ((after % 2 != 0 ? 99 : 32) != 99) {
                return this;
            }
            throw null;
        }
        
        public final Builder addFlags(int flags) {
            int next = tokenCounter + 1;
            int index = tokenIndex = next % 128;
            int parity = next % 2;
            // Also OR-accumulating, into the inherited count. For example, flags 2 and then 8 give
            // a count of 10 if it started at 0.
            this.config.count |= flags;
            int after = index + 17;
            tokenCounter = after % 128;
            if ((after % 2 == 0 ? 0 : 1) == 1) {
                return this;
            }
            throw null;
        }
        
        private Builder reset() {
            int next = tokenIndex + 105;
            tokenCounter = next % 128;
            int parity = next % 2;
            // Resets the shared config in place rather than creating a new one, so a FieldFilter
            // already returned by build is reset as well.
            this.config.reset();
            int after = tokenCounter + 43;
            tokenIndex = after % 128;
            int afterParity = after % 2;
            return this;
        }
        
        @Override
        public final Object invokeWithHandler(String str, List<Object> list, ActionContext actionContext, ExecutionContext executionContext) {
            int action;
            // Same hash-then-equals lookup as the outer class. Here an unmatched name leaves
            // action at -1, which returns null instead of going to a base class.
            switch (str.hashCode()) {
                case -1347544616:
                    if (str.equals(decodeChars(17 - TextUtils.indexOf("", "", 0, 0), false, 18 - TextUtils.indexOf("", ""),
                            159 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            "")
                            .intern())) {
                        int next = tokenIndex + 97;
                        tokenCounter = next % 128;
                        int parity = next % 2;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case -923635536: {
                    int rotation = -16777208 - Color.rgb(0, 0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeChars(rotation, true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 159,
                            "").intern())) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -216533736:
                    if (str.equals(decodeChars((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7, false,
                            10 - KeyEvent.normalizeMetaState(0), Color.alpha(0) + 160,
                            "").intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if ((str.equals(decodeChars(TextUtils.indexOf("", "") + 1, true,
                            ExpandableListView.getPackedPositionGroup(0L) + 5,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 162, "")
                            .intern()) ? 43 : 15) != 15) {
                        int next = tokenIndex + 9;
                        tokenCounter = next % 128;
                        action = next % 2 == 0 ? 79 : 8;
                        break;
                    }
                    action = -1;
                    break;
                case 108404047:
                    if (str.equals(decodeChars(3 - TextUtils.lastIndexOf("", '0', 0), false, View.resolveSize(0, 0) + 5,
                            166 - Drawable.resolveOpacity(0, 0), "").intern())) {
                        int next = tokenIndex + 47;
                        tokenCounter = next % 128;
                        int parity = next % 2;
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                case 387034026:
                    if (str.equals(decodeChars(17 - Color.alpha(0), false, 18 - View.MeasureSpec.getMode(0),
                            TextUtils.getOffsetAfter("", 0) + 161,
                            "")
                            .intern())) {
                        int next = tokenCounter + 19;
                        tokenIndex = next % 128;
                        if ((next % 2 != 0 ? 99 : 13) != 13) {
                            action = 4;
                            break;
                        }
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482:
                    if ((str.equals(decodeChars(-TextUtils.lastIndexOf("", '0'), false, TextUtils.indexOf("", "") + 21,
                            158 - ExpandableListView.getPackedPositionType(0L),
                            "")
                            .intern()) ? 0 : 1) != 1) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case 1067445448:
                    if (str.equals(decodeChars(KeyEvent.normalizeMetaState(0) + 5, true, View.MeasureSpec.getSize(0) + 15,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 158,
                            "").intern())) {
                        int next = tokenCounter + 125;
                        tokenIndex = next % 128;
                        int parity = next % 2;
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case 1423210564: {
                    int rotation = 3 - TextUtils.getOffsetAfter("", 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((str.equals(decodeChars(rotation, false, 22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 158,
                            "")
                            .intern()) ? 1 : 0) != 1) {
                        action = -1;
                        break;
                    }
                    int next = tokenIndex + 121;
                    tokenCounter = next % 128;
                    int parity = next % 2;
                    action = 4;
                    break;
                }
                default:
                    action = -1;
                    break;
            }
            // Action codes map to calls as follows: 0 withClass, 1 setIndex, 2 setEnabled, 3
            // addOptions, 4 addFlags, 5 setPair, 6 addClass, 7 reset and 8 build. Every setter
            // returns the builder so the bridge can chain calls.
            switch (action) {
                case 0:
                    return withClass(BridgeFunction.getArg(list, 0, Class.class));
                case 1:
                    return setIndex(BridgeFunction.getArg(list, 0, Integer.class).intValue());
                case 2:
                    return setEnabled(BridgeFunction.getArg(list, 0, Boolean.class).booleanValue());
                case 3:
                    return addOptions(BridgeFunction.getArg(list, 0, Integer.class).intValue());
                case 4:
                    return addFlags(BridgeFunction.getArg(list, 0, Integer.class).intValue());
                case 5: {
                    boolean booleanValue = BridgeFunction.getArg(list, 0, Boolean.class).booleanValue();
                    int intValue;
                    // The position argument is optional; with only one argument, setPair receives
                    // -1 as the position.
                    if (list.size() > 1) {
                        intValue = BridgeFunction.getArg(list, 1, Integer.class).intValue();
                        int next = tokenCounter + 93;
                        tokenIndex = next % 128;
                        int parity = next % 2;
                    } else {
                        intValue = -1;
                    }
                    return setPair(booleanValue, intValue);
                }
                case 6:
                    return addClass(BridgeFunction.getArg(list, 0, Class.class));
                case 7:
                    return reset();
                case 8:
                    return build();
                // Unknown action codes, including -1 for an unmatched name, return null.
                default:
                    return null;
            }
        }
        
        /**
         * Returns the builder's own config and not a copy, so any builder call made after build
         * still changes the returned filter.
         */
        public final FieldFilter build() {
            int next = tokenIndex + 49;
            int counter = tokenCounter = next % 128;
            int parity = next % 2;
            FieldFilter fieldFilter = this.config;
            int after = counter + 1;
            tokenIndex = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return fieldFilter;
            }
            throw null;
        }
    }
}
