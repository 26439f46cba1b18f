/*
 * Holds a description of a method to match: target class, argument count, an enabled flag,
 * parameter and exception type lists and a modifiers value, layered over the state kept by
 * MediaStateBase. Script code reaches a filter by name through invokeWithHandler, which maps the
 * name to an action index and then returns one field or reloads all of them at once. The nested
 * Builder is a ScriptBridge that changes one MethodFilter in place through chainable calls
 * dispatched the same way, and build hands back that same instance. The static tick and stateSlot
 * counters are shared by all instances and are kept apart from the filter's data.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unmatched script names fall through to MediaStateBase, so names the base class handles also work
 * on a filter.
 */
public class MethodFilter extends MediaStateBase {
    /**
     * stateSlot and tick are static, so all filters in the process share them; they are set to a
     * value modulo 128 and never feed into a stored field.
     */
    private static int stateSlot = 0;
    private static int tick = 1;
    /**
     * These four keys are mixed into every round of unscramble; changing any of them changes every
     * name that unscramble produces.
     */
    private static char cipherKey0 = '\u20a6';
    private static char cipherKey1 = '\ucba9';
    private static char cipherKey2 = '\u3120';
    private static char cipherKey3 = '\u1b3c';
    /**
     * Set to 0 by reset.
     */
    private int argCount;
    /**
     * Set to true by reset, so a fresh filter starts enabled.
     */
    private boolean enabled;
    /**
     * Null after reset, so callers of getExceptionTypes must handle null.
     */
    private List<Class> exceptionTypes;
    /**
     * Set to -1 by reset.
     */
    private int modifiers;
    /**
     * Created once here because reset clears this list in place and does not allocate a new one;
     * initialize swaps in the caller's list, which a later reset then empties.
     */
    private List<Class> parameterTypes = new ArrayList<>();
    /**
     * Null after reset until a class is given through initialize or the Builder.
     */
    private Class targetClass;

    /**
     * Runs reset so every field, and the base state, starts at its default.
     */
    public MethodFilter() {
        reset();
    }

    /**
     * Returns the live list, not a copy; Builder.addParameterType adds to the filter through this
     * reference.
     */
    public static List parameterTypesOf(MethodFilter filter) {
        int step = tick + 89;
        stateSlot = step % 128;
        int marker = step % 2 != 0 ? 30 : 91;
        List<Class> list = filter.parameterTypes;
        if (marker != 91) {
            int unused = 5 / 0;
        }
        return list;
    }

    /**
     * Static write access used by the Builder; stores the value and returns it unchanged.
     */
    public static int setModifiers(MethodFilter filter, int value) {
        int current = stateSlot;
        int step = current + 33;
        tick = step % 128;
        int parity = step % 2;
        filter.modifiers = value;
        int step2 = current + 29;
        tick = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Stores the class reference on the given filter for the Builder and returns it.
     */
    public static Class setTargetClass(MethodFilter filter, Class type) {
        int step = stateSlot + 33;
        int slot = tick = step % 128;
        int parity = step % 2;
        filter.targetClass = type;
        int step2 = slot + 65;
        stateSlot = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return type;
        }
        throw null;
    }

    /**
     * Stores the argument count on the given filter for the Builder and returns it.
     */
    public static int setArgCount(MethodFilter filter, int value) {
        int step = tick + 25;
        int slot = stateSlot = step % 128;
        int parity = step % 2;
        filter.argCount = value;
        int step2 = slot + 9;
        tick = step2 % 128;
        if ((step2 % 2 == 0 ? 78 : 28) != 78) {
            return value;
        }
        throw null;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up in the
     * filter.
     */
    public static List setExceptionTypes(MethodFilter filter, List list) {
        int step = tick + 63;
        stateSlot = step % 128;
        int marker = step % 2 != 0 ? 81 : 34;
        filter.exceptionTypes = list;
        if (marker != 81) {
            return list;
        }
        throw null;
    }

    /**
     * Loads every field in one call for the script action that reinitializes a filter; the last
     * four arguments go to the base state, not to this class.
     */
    private void initialize(Class targetClass, int argCount, boolean enabled, List<Class> parameterTypes,
            List<Class> exceptionTypes, int modifiers, int mask, int flags, boolean stateEnabled, int addedFlags) {
        int step = tick + 43;
        stateSlot = step % 128;
        int parity = step % 2;
        // reset must run first: it clears the old parameter list and the base state, and the
        // assignments below then overwrite the defaults it sets.
        reset();
        this.targetClass = targetClass;
        this.argCount = argCount;
        this.enabled = enabled;
        // The caller's list becomes the filter's own list, with no copy, so the caller and the
        // filter share it from here on.
        this.parameterTypes = parameterTypes;
        this.exceptionTypes = exceptionTypes;
        this.modifiers = modifiers;
        // Base state is applied after the local fields, so any change made by setState is the last
        // one.
        super.setState(mask, flags, stateEnabled, addedFlags);
        int step2 = stateSlot + 5;
        tick = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Decodes character pairs with a 16-round Feistel pass and keeps the first length characters.
    private static String unscramble(String text, int length) {
        // A null text leaves chars null, and the next line then reads its length, so callers need
        // to pass a string.
        char[] chars = text != null ? text.toCharArray() : null;
        // The read position lives in a static field of PairDecoderState, so the lock keeps two
        // threads from moving through each other's input.
        synchronized (PairDecoderState.lock) {
            char[] result = new char[chars.length];
            PairDecoderState.index = 0;
            char[] pair = new char[2];
            // Consumes two characters per pass, reading a pair at index and index + 1 and writing
            // the decoded pair back at the same positions.
            while (true) {
                int index = PairDecoderState.index;
                if (index >= chars.length) {
                    // Returns once the position reaches the end of the input; only the first
                    // length characters are kept, so length must not exceed the input size.
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // sum starts at 58224 and drops by 40503 per round, so it is 17721 in the second
                // round and -589824 after the sixteenth.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round first updates the second character from the first, then the first
                    // from the new second; the int result is narrowed back to char, so only its
                    // low 16 bits are kept.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + cipherKey0 ^ (pair[0] >>> 5) + cipherKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + cipherKey2 ^ (pair[1] >>> 5) + cipherKey3;
                    sum -= 40503;
                }
                // Reads the shared position again, not the local copy, because that copy was moved
                // forward by one to fetch the second character.
                int position = PairDecoderState.index;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                PairDecoderState.index = position + 2;
            }
        }
    }

    @Override
    public final void reset() {
        int step = tick + 89;
        stateSlot = step % 128;
        int parity = step % 2;
        super.reset();
        this.targetClass = null;
        this.argCount = 0;
        this.enabled = true;
        // Clears in place, so a list shared with a caller through initialize is emptied for the
        // caller as well.
        this.parameterTypes.clear();
        this.exceptionTypes = null;
        this.modifiers = -1;
        int step2 = stateSlot + 43;
        tick = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final Object invokeWithHandler(String methodName, List<Object> args, ActionContext actionContext, ExecutionContext executionContext) {
        // Resolves the handler index from the method name, then dispatches on it.
        int action = -1;
        // The hash code picks a case quickly, and the equals check inside each case confirms the
        // name, since different strings can share a hash code.
        switch (methodName.hashCode()) {
            case -1459300997: {
                // The sign of the elapsed time is folded into the length passed to unscramble, so
                // the expected name is built at call time from platform values.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (methodName.equals(unscramble("",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29).intern())) {
                    action = 3;
                }
                break;
            }
            case -1241061379: {
                if ((methodName.equals(unscramble("", Color.alpha(0) + 14).intern()) ? 0 : 1) != 0) {
                    break;
                }
                int step = tick + 17;
                stateSlot = step % 128;
                if (step % 2 != 0) {
                    action = 3;
                    break;
                }
                action = 2;
                break;
            }
            case -1088102080:
                if (methodName.equals(unscramble("", (ViewConfiguration.getTouchSlop() >> 8) + 22).intern())) {
                    int step = tick + 87;
                    stateSlot = step % 128;
                    int parity = step % 2;
                    action = 4;
                }
                break;
            case 206689723:
                if (methodName.equals(unscramble("", 8 - TextUtils.lastIndexOf("", '0')).intern())) {
                    action = 0;
                }
                break;
            case 853613177:
                if (methodName.equals(unscramble("", 18 - Color.blue(0)).intern())) {
                    int step = tick + 1;
                    stateSlot = step % 128;
                    int parity = step % 2;
                    action = 5;
                }
                break;
            case 1891399424:
                if (methodName.equals(unscramble("", ImageFormat.getBitsPerPixel(0) + 22).intern())) {
                    int current = stateSlot;
                    int step = current + 35;
                    tick = step % 128;
                    int parity = step % 2;
                    int step2 = current + 97;
                    tick = step2 % 128;
                    int parity2 = step2 % 2;
                    action = 6;
                }
                break;
            case 1937715060: {
                if ((methodName.equals(unscramble("", 19 - TextUtils.indexOf("", "", 0, 0)).intern()) ? 1 : 0) != 1) {
                    break;
                }
                int step = tick + 29;
                stateSlot = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    action = 1;
                    break;
                }
                action = 0;
                break;
            }
            default:
                break;
        }
        // action stays -1 when no case matched, which sends the call to the base class below.
        Object result;
        switch (action) {
            case 0:
                // Action 0 reads ten positional arguments in the order initialize declares them:
                // class, argument count, enabled, parameter list, exception list, modifiers, then
                // the four base-state values.
                initialize(ScriptArgs.getArg(args, 0, Class.class), ScriptArgs.getArg(args, 1, Integer.class).intValue(),
                        ScriptArgs.getArg(args, 2, Boolean.class).booleanValue(), ScriptArgs.getArg(args, 3, List.class),
                        ScriptArgs.getArg(args, 4, List.class), ScriptArgs.getArg(args, 5, Integer.class).intValue(),
                        ScriptArgs.getArg(args, 6, Integer.class).intValue(), ScriptArgs.getArg(args, 7, Integer.class).intValue(),
                        ScriptArgs.getArg(args, 8, Boolean.class).booleanValue(), ScriptArgs.getArg(args, 9, Integer.class).intValue());
                // Reinitializing yields no value, so the script gets null.
                result = null;
                break;
            // Actions 1 to 6 return one field each; the primitive getters are boxed to Integer or
            // Boolean on return.
            case 1:
                return getTargetClass();
            case 2:
                return getArgCount();
            case 3:
                return isEnabled();
            case 4:
                return getParameterTypes();
            case 5:
                return getExceptionTypes();
            case 6:
                return getModifiers();
            default:
                // Names this class does not know are passed to MediaStateBase, which may still
                // handle them.
                result = super.invokeWithHandler(methodName, args, actionContext, executionContext);
                break;
        }
        return result;
    }

    /**
     * Static write access used by Builder.withEnabled; stores the flag and returns it.
     */
    public static boolean setEnabled(MethodFilter filter, boolean value) {
        int current = stateSlot;
        int step = current + 55;
        tick = step % 128;
        int parity = step % 2;
        filter.enabled = value;
        int step2 = current + 85;
        tick = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            int unused = 30 / 0;
            return value;
        }
        return value;
    }

    /**
     * Returns -1 on a filter that has only been reset.
     */
    public final int getModifiers() {
        int step = stateSlot + 93;
        int slot = tick = step % 128;
        int parity = step % 2;
        int value = this.modifiers;
        int step2 = slot + 35;
        stateSlot = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns the live list, so changes made through it change the filter.
     */
    public final List<Class> getParameterTypes() {
        int step = tick + 43;
        stateSlot = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return this.parameterTypes;
        }
        throw null;
    }

    /**
     * Returns null after reset unless exception types were set.
     */
    public final List<Class> getExceptionTypes() {
        int step = tick + 103;
        stateSlot = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return this.exceptionTypes;
        }
        throw null;
    }

    /**
     * Returns 0 on a filter that has only been reset.
     */
    public final int getArgCount() {
        int current = stateSlot;
        int step = current + 101;
        tick = step % 128;
        int parity = step % 2;
        int value = this.argCount;
        int step2 = current + 49;
        tick = step2 % 128;
        if ((step2 % 2 == 0 ? 64 : 14) == 14) {
            return value;
        }
        throw null;
    }

    /**
     * Returns true on a filter that has only been reset.
     */
    public final boolean isEnabled() {
        int current = tick;
        int step = current + 31;
        stateSlot = step % 128;
        int parity = step % 2;
        boolean value = this.enabled;
        int step2 = current + 7;
        stateSlot = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns null on a filter that has only been reset.
     */
    public final Class getTargetClass() {
        int step = stateSlot + 85;
        int slot = tick = step % 128;
        int parity = step % 2;
        Class type = this.targetClass;
        int step2 = slot + 109;
        stateSlot = step2 % 128;
        if ((step2 % 2 != 0 ? 37 : 22) != 37) {
            return type;
        }
        throw null;
    }

    /**
     * Builds a MethodFilter through chained script calls; each with method changes descriptor and
     * returns this, and its tick and stateSlot are separate from the outer class fields of the
     * same names.
     */
    public static final class Builder extends MediaStateBase.StateNode implements ScriptBridge {
        /**
         * shortTable is read by decodeName only when byteTable is null.
         */
        private static short[] shortTable;
        private static int tick = 1;
        private static int stateSlot;
        /**
         * lengthBias is added to the lengthCode argument of decodeName to get the number of
         * characters to produce.
         */
        private static int lengthBias = 60;
        /**
         * indexB is added to table positions in decodeName, and indexA is added to its first
         * character.
         */
        private static int indexB = 1192416527;
        private static int indexA = -60927768;
        /**
         * Read by decodeName when it is not null, in place of shortTable.
         */
        private static byte[] byteTable = {};
        /**
         * unscrambleChars copies a slice of this table before decoding it.
         */
        private static char[] charTable = {};
        /**
         * Created eagerly, so a new Builder already holds a filter with reset defaults; build
         * returns this same object.
         */
        private MethodFilter descriptor = new MethodFilter();

        /**
         * Writes the base active and position fields directly; from script the position is -1 when
         * no second argument is given.
         */
        private Builder withEnabledFlags(boolean active, int position) {
            int step = stateSlot + 27;
            tick = step % 128;
            if ((step % 2 == 0 ? 20 : 49) != 20) {
                MediaStateBase state = this.descriptor;
                state.active = active;
                state.position = position;
                return this;
            }
            MediaStateBase state = this.descriptor;
            state.active = active;
            state.position = position;
            throw null;
        }

        private Builder withEnabled(boolean value) {
            int step = stateSlot + 99;
            tick = step % 128;
            int parity = step % 2;
            // Goes through the outer static helper because enabled is private to MethodFilter.
            MethodFilter.setEnabled(this.descriptor, value);
            int step2 = tick + 61;
            stateSlot = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Folds bits into the base count field instead of replacing it; the counter parity picks
         * XOR or OR, so for count 5 and bits 3 the result is 6 with XOR or 7 with OR.
         */
        private Builder withFlagBits(int bits) {
            int step = stateSlot + 105;
            int slot = step % 128;
            tick = slot;
            MediaStateBase state;
            int updated;
            if ((step % 2 == 0 ? 74 : 80) != 80) {
                state = this.descriptor;
                updated = bits ^ state.count;
            } else {
                state = this.descriptor;
                updated = bits | state.count;
            }
            state.count = updated;
            slot += 17;
            stateSlot = slot % 128;
            if ((slot % 2 != 0 ? 25 : 95) != 95) {
                int unused = 90 / 0;
                return this;
            }
            return this;
        }

        /**
         * Replaces any target class set before.
         */
        private Builder withTargetClass(Class type) {
            int step = stateSlot + 29;
            tick = step % 128;
            if ((step % 2 == 0 ? 93 : 49) != 93) {
                MethodFilter.setTargetClass(this.descriptor, type);
            } else {
                MethodFilter.setTargetClass(this.descriptor, type);
                int unused = 94 / 0;
            }
            return this;
        }

        /**
         * Resets the same descriptor instead of creating a new one, so a filter already returned
         * by build is reset too.
         */
        private Builder clear() {
            int step = tick + 61;
            stateSlot = step % 128;
            if ((step % 2 != 0 ? 4 : 68) != 4) {
                this.descriptor.reset();
                return this;
            }
            this.descriptor.reset();
            throw null;
        }

        /**
         * ORs bits into the base offset field, so bits only build up here; offset 4 with bits 1
         * gives 5, and a later call with 4 leaves it at 5.
         */
        private Builder withMask(int bits) {
            int step = tick + 117;
            int slot = stateSlot = step % 128;
            int parity = step % 2;
            MediaStateBase state = this.descriptor;
            state.offset = bits | state.offset;
            int step2 = slot + 67;
            tick = step2 % 128;
            if ((step2 % 2 == 0 ? 28 : 66) == 66) {
                return this;
            }
            throw null;
        }

        /**
         * Stores the list reference as given, with no copy.
         */
        private Builder withExceptionTypes(List<Class> list) {
            int step = stateSlot + 41;
            tick = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                MethodFilter.setExceptionTypes(this.descriptor, list);
            } else {
                MethodFilter.setExceptionTypes(this.descriptor, list);
                int unused = 10 / 0;
            }
            return this;
        }

        /**
         * Replaces the argument count set before.
         */
        private Builder withArgCount(int value) {
            int step = tick + 23;
            stateSlot = step % 128;
            if ((step % 2 != 0 ? 1 : 0) == 0) {
                MethodFilter.setArgCount(this.descriptor, value);
                return this;
            }
            MethodFilter.setArgCount(this.descriptor, value);
            throw null;
        }

        /**
         * Appends to the filter's live parameter list; ArrayList keeps duplicates, and the order
         * of calls is the order of the list.
         */
        private Builder addParameterType(Class type) {
            int step = stateSlot + 49;
            tick = step % 128;
            if ((step % 2 == 0 ? 3 : 73) != 3) {
                MethodFilter.parameterTypesOf(this.descriptor).add(type);
            } else {
                MethodFilter.parameterTypesOf(this.descriptor).add(type);
                int unused = 11 / 0;
            }
            return this;
        }

        /**
         * Returns the builder's own descriptor, not a copy, so builder calls made after build
         * still change the returned filter.
         */
        private MethodFilter build() {
            int step = stateSlot + 111;
            int slot = tick = step % 128;
            int parity = step % 2;
            MethodFilter filter = this.descriptor;
            int step2 = slot + 103;
            stateSlot = step2 % 128;
            int parity2 = step2 % 2;
            return filter;
        }

        @Override
        public final Object invokeWithHandler(String stringId, List<Object> list, ActionContext actionContext, ExecutionContext executionContext) {
            // The loop body runs once, since every branch of the second switch returns.
            while (true) {
                int hashCode = stringId.hashCode();
                // Starts at 8 because the first case leaves it unchanged on a match; a name with
                // that hash code that matches is sent to addParameterType.
                int action = 8;
                switch (hashCode) {
                    case -2020212392: {
                        // Each argument of decodeName here is built from platform values, so the
                        // expected name is computed when the call is made.
                        byte seed = (byte) (-67 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int firstChar = Color.alpha(0) + 60927865;
                        short shift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (stringId.equals(decodeName(seed, firstChar, shift,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 62,
                                View.getDefaultSize(0, 0) - 1192416479).intern())) {
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -600792781: {
                        float length = PointF.length(0.0F, 0.0F);
                        byte seed = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 37);
                        int firstChar = TextUtils.indexOf("", "") + 60927883;
                        short shift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int lengthCode = -61 - KeyEvent.keyCodeFromString("");
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (stringId.equals(decodeName(seed, firstChar, shift, lengthCode,
                                -1192416490 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 94094958:
                        if ((stringId.equals(decodeName((byte) (ExpandableListView.getPackedPositionType(0L) + 118),
                                60927866 - ExpandableListView.getPackedPositionType(0L),
                                (short) (android.os.Process.myTid() >> 22),
                                -61 - ExpandableListView.getPackedPositionType(0L), -1192416458 - Color.green(0))
                                .intern()) ? 94 : 38) != 38) {
                            int step = stateSlot + 75;
                            tick = step % 128;
                            int parity = step % 2;
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    case 108404047:
                        // Names with these hash codes are checked against strings rebuilt by
                        // unscrambleChars, with its direction flag set to true or false per case.
                        if ((stringId.equals(unscrambleChars(true, "", new int[]{}).intern()) ? 0 : 1) != 0) {
                            action = -1;
                            break;
                        }
                        action = 9;
                        break;
                    case 132643084:
                        if (stringId.equals(unscrambleChars(false, "", new int[]{}).intern())) {
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    case 200590504:
                        if (stringId.equals(unscrambleChars(true, "", new int[]{}).intern())) {
                            int step = tick + 123;
                            stateSlot = step % 128;
                            // The counter parity decides between action 5 and action 4 for this
                            // name.
                            if ((step % 2 != 0 ? 12 : 98) != 98) {
                                action = 5;
                                break;
                            }
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    case 387034026:
                        if ((stringId.equals(unscrambleChars(false, "", new int[]{}).intern()) ? 1 : 0) != 0) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    case 391966482:
                        if (stringId.equals(unscrambleChars(false, "", new int[]{}).intern())) {
                            int step = tick + 39;
                            stateSlot = step % 128;
                            int parity = step % 2;
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200: {
                        byte seed = (byte) (Color.rgb(0, 0, 0) + 16777343);
                        int firstChar = TextUtils.getOffsetBefore("", 0) + 60927883;
                        short shift = (short) (ViewConfiguration.getTouchSlop() >> 8);
                        int lengthCode = -61 - Drawable.resolveOpacity(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (stringId.equals(decodeName(seed, firstChar, shift, lengthCode,
                                -1192416526 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                                .intern())) {
                            int step = tick + 87;
                            stateSlot = step % 128;
                            int parity = step % 2;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1423210564:
                        if (stringId.equals(unscrambleChars(false, "", new int[]{}).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    case 1773646829: {
                        byte seed = (byte) (84 - KeyEvent.keyCodeFromString(""));
                        int firstChar = View.combineMeasuredStates(0, 0) + 60927883;
                        short shift = (short) Color.argb(0, 0, 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (stringId.equals(decodeName(seed, firstChar, shift,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 62,
                                -1192416508 - KeyEvent.normalizeMetaState(0)).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    default:
                        action = -1;
                        break;
                }
                // Unlike the outer class, an unknown name has no superclass fallback here and
                // yields null.
                switch (action) {
                    case 0:
                        return withTargetClass(ScriptArgs.getArg(list, 0, Class.class));
                    case 1:
                        return withExceptionTypes(ScriptArgs.getArg(list, 0, List.class));
                    case 2:
                        return withModifiers(ScriptArgs.getArg(list, 0, Integer.class).intValue());
                    case 3: {
                        // The value returned is the Builder itself, so script calls can chain.
                        Builder builder = withArgCount(ScriptArgs.getArg(list, 0, Integer.class).intValue());
                        int step = stateSlot + 47;
                        tick = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 1) {
                            return builder;
                        }
                        throw null;
                    }
                    case 4:
                        return withEnabled(ScriptArgs.getArg(list, 0, Boolean.class).booleanValue());
                    case 5:
                        return withMask(ScriptArgs.getArg(list, 0, Integer.class).intValue());
                    case 6:
                        return withFlagBits(ScriptArgs.getArg(list, 0, Integer.class).intValue());
                    case 7:
                        // The second argument is optional; with a single argument the position
                        // defaults to -1.
                        return withEnabledFlags(ScriptArgs.getArg(list, 0, Boolean.class).booleanValue(),
                                (list.size() > 1 ? 85 : 6) == 85 ? ScriptArgs.getArg(list, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addParameterType(ScriptArgs.getArg(list, 0, Class.class));
                    case 9:
                        return clear();
                    // Returns the filter being built instead of the Builder, so a chain ends here.
                    case 10:
                        return build();
                    default: {
                        int step = tick + 103;
                        stateSlot = step % 128;
                        int parity = step % 2;
                        return null;
                    }
                }
            }
        }

        /**
         * Copies params[1] characters from charTable starting at params[0], then runs up to four
         * steps in a fixed order: a running-difference decode driven by text, a rotation by
         * params[3], a reversal when reverse is true, and subtraction of params[2] from each
         * character.
         */
        private static String unscrambleChars(boolean reverse, String text, int[] params) {
            try {
                // getBytes(String) declares a checked exception; any Throwable from the body is
                // passed on unchanged through rethrowUnchecked.
                byte[] bytes = text != null ? text.getBytes("") : null;
                String result;
                // CharDecoderState.index is static, so the lock keeps concurrent calls from
                // sharing one loop position.
                synchronized (CharDecoderState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int subtract = params[2];
                    int rotation = params[3];
                    char[] table = charTable;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    // With no bytes, the running-difference step is skipped and the copied
                    // characters go on unchanged.
                    if (bytes != null) {
                        char[] decoded = new char[length];
                        CharDecoderState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int index = CharDecoderState.index;
                            if (index >= length) {
                                break;
                            }
                            // A byte of 1 adds one to the doubled character before the previous
                            // result is subtracted; chars 3 and 5 with bytes 1 and 0 decode to 7
                            // and then 10 - 7 = 3.
                            if (bytes[index] == 1) {
                                decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                decoded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            index++;
                            CharDecoderState.index = index;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation: for abcde and rotation 2, the first two characters
                    // move to the end, giving cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int remaining = length - rotation;
                        System.arraycopy(copy, 0, chars, remaining, rotation);
                        System.arraycopy(copy, rotation, chars, 0, remaining);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        CharDecoderState.index = 0;
                        while (true) {
                            int index = CharDecoderState.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            CharDecoderState.index = index;
                        }
                        chars = reversed;
                    }
                    // Runs after the reversal, so the subtraction is applied to the final order;
                    // params[2] of 0 or less leaves the characters as they are.
                    if (subtract > 0) {
                        CharDecoderState.index = 0;
                        while (true) {
                            int index = CharDecoderState.index;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            CharDecoderState.index = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable e) {
                throw rethrowUnchecked(e);
            }
        }

        /**
         * Replaces any modifiers value set before on the descriptor.
         */
        private Builder withModifiers(int value) {
            int step = stateSlot + 27;
            tick = step % 128;
            int parity = step % 2;
            MethodFilter.setModifiers(this.descriptor, value);
            int step2 = stateSlot + 25;
            tick = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Builds a string one character at a time: the first is firstChar plus indexA, and each
         * next one is the previous character plus a table value, offset by shift and XORed with
         * seed.
         */
        private static String decodeName(byte seed, int firstChar, short shift, int lengthCode, int tableIndex) {
            String result;
            synchronized (NameDecoderState.lock) {
                StringBuilder sb = new StringBuilder();
                int bias = lengthBias;
                // A sum of exactly -1 means the length is stored in the table at indexB +
                // tableIndex instead of being given directly.
                int length = lengthCode + bias;
                boolean fromTable = length == -1;
                if (fromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // The byte table wins when present; the length read from either table is
                        // biased by lengthBias the same way.
                        length = (byte) (bytes[indexB + tableIndex] + bias);
                    } else {
                        length = (short) (shortTable[indexB + tableIndex] + bias);
                    }
                }
                // A length of zero or less produces an empty string.
                if (length > 0) {
                    // counterB begins at the last table entry this name uses and counts down, so
                    // the table holds each name's steps in reverse order; one is added when the
                    // length came from the table.
                    NameDecoderState.counterB = tableIndex + length - 2 + indexB + (fromTable ? 1 : 0);
                    NameDecoderState.byteValue = seed;
                    sb.append(NameDecoderState.charA = (char) (firstChar + indexA));
                    NameDecoderState.charB = NameDecoderState.charA;
                    NameDecoderState.counterA = 1;
                    while (NameDecoderState.counterA < length) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[NameDecoderState.counterB--];
                            // The table value plus shift is narrowed to byte before the XOR; with
                            // a previous character of 100, value 5, shift 0 and seed 3, this gives
                            // 5 XOR 3 = 6, so the next character is 106.
                            NameDecoderState.charA = (char) (NameDecoderState.charB + ((byte) (value + shift) ^ NameDecoderState.byteValue));
                        } else {
                            short value = shortTable[NameDecoderState.counterB--];
                            NameDecoderState.charA = (char) (NameDecoderState.charB + ((short) (value + shift) ^ NameDecoderState.byteValue));
                        }
                        sb.append(NameDecoderState.charA);
                        // Each new character builds on the one before it, so one wrong table entry
                        // changes every character that follows.
                        NameDecoderState.charB = NameDecoderState.charA;
                        NameDecoderState.counterA++;
                    }
                }
                result = sb.toString();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
