/*
 * Wraps one reflected value for a script bridge: either a Field that is read and written on a
 * target object, or a Collection or Map binding whose target is itself the value, together with
 * the parent result it came from. Which constructor runs decides which of field, collection and
 * map is non-null. invokeWithHandler maps a requested method name to one of nine actions: read or
 * write the value, ask which source is held, return that source, or return the parent.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldBinding<T> extends BridgeFunction implements ScriptBridge, TypedResult<T> {

    /**
     * Non-null only in the Field form, and then getValue and setValue both go through it against
     * target.
     */
    private Field field;

    private Collection collection;

    private Map map;

    /**
     * Result this binding was derived from, handed back unchanged by the parent action.
     */
    private TypedResult parent;

    /**
     * Instance the field is read from or written to; in the collection and map forms it is
     * returned directly as the value.
     */
    private Object target;

    public FieldBinding(Field field, Object target, TypedResult parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    /**
     * Leaves field null, so getValue returns target instead of reading a field, and setValue does
     * nothing.
     */
    public FieldBinding(Collection collection, Object target, TypedResult parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public FieldBinding(Map map, Object target, TypedResult parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeWithHandler(String methodName, List<Object> args, ActionContext context, ExecutionContext exec) {
        // Resolve the requested operation from its encoded name
        int action = -1;
        // The hashCode switch narrows the name to one candidate, and the equals test against the
        // decoded text rules out hash collisions; action stays -1 when nothing matches.
        switch (methodName.hashCode()) {
            case -2039060844:
                if (methodName.equals(decode(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null,
                        "").intern())) {
                    action = 5;
                }
                break;
            case -1249356250:
                if (methodName.equals(decode(null, TextUtils.lastIndexOf("", '0', 0) + 128, null,
                        "").intern())) {
                    action = 7;
                }
                break;
            case 100472786:
                if (methodName.equals(decode(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null,
                        "").intern())) {
                    action = 6;
                }
                break;
            case 429960040:
                if (methodName.equals(decode(null, MotionEvent.axisFromString("") + 128, null,
                        "").intern())) {
                    action = 4;
                }
                break;
            case 700591008:
                if (methodName.equals(decode(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null,
                        "").intern())) {
                    action = 8;
                }
                break;
            case 1406685743:
                if (methodName.equals(decode(null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), null,
                        "").intern())) {
                    action = 1;
                }
                break;
            case 1953253188:
                if (methodName.equals(decode(null, 127 - (ViewConfiguration.getTouchSlop() >> 8), null,
                        "").intern())) {
                    action = 3;
                }
                break;
            case 1967798203:
                if (methodName.equals(decode(null, TextUtils.lastIndexOf("", '0', 0) + 128, null,
                        "").intern())) {
                    action = 0;
                }
                break;
            case 2058833392: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (methodName.equals(decode(null,
                        128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        null, "").intern())) {
                    action = 2;
                }
                break;
            }
            default:
                break;
        }
        // Any action left at -1 falls to default and yields null, so an unknown method name
        // returns null instead of throwing.
        switch (action) {
            case 0:
                return getValue();
            case 1:
                // Takes the first argument as the new value; the cast to T is unchecked, so a type
                // mismatch shows up only inside Field.set.
                setValue((T) BridgeFunction.getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getParent();
            default:
                return null;
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue() {
        // The field branch wins whenever a field is set; if Field.get throws, for example on an
        // inaccessible field or a target of the wrong class, null is returned.
        if (hasField()) {
            try {
                return (T) field.get(target);
            } catch (Exception ignored) {
            }
        } else if (hasCollection() || hasMap()) {
            // Returns the stored target, not the collection or map field itself.
            return (T) target;
        }
        // Reached when no source is set or when the field read failed.
        return null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private TypedResult getParent() {
        return parent;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    private void setValue(T value) {
        // Only a field binding can be written; collection and map bindings ignore the call, and
        // any exception from Field.set is dropped.
        if (hasField()) {
            try {
                field.set(target, value);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Decodes an obfuscated string through the lookup table, reading the codes in reverse order.
     */
    private static String decode(String chars, int offset, int[] codes, String bytes) {
        // The output is as long as the input, and output character i comes from the input element
        // at the mirrored position length-1-i. That code is shifted by offset, looked up in
        // decodeTable, and then reduced by decodeKey.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The loop moves the shared DecodeState counters, so the whole conversion holds
            // DecodeState.lock to stop concurrent calls from interleaving.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int key = decodeKey;
                // The byte path is tried first and the char path second; the int array is read
                // only when both flags are false. The byte path adds offset while the other two
                // subtract it.
                if (useBytes) {
                    char[] decoded = new char[DecodeState.length = byteCodes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int position = DecodeState.index;
                        decoded[position] = (char) (table[byteCodes[DecodeState.length - 1 - position] + offset] - key);
                        DecodeState.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeState.length = charCodes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int position = DecodeState.index;
                        decoded[position] = (char) (table[charCodes[DecodeState.length - 1 - position] - offset] - key);
                        DecodeState.index = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int position = DecodeState.index;
                    decoded[position] = (char) (table[codes[DecodeState.length - 1 - position] - offset] - key);
                    DecodeState.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, goes through rethrow and so propagates
            // unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }

    /**
     * Subtracted from every table entry looked up during decoding.
     */
    private static int decodeKey = 263;
    private static char[] decodeTable = {};
    private static int cursor = 1;
    private static int lastCursor;
    /**
     * Together with useChars, selects which of decode's three input forms is read.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

}
