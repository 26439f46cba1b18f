/*
 * Maps class names to maio ad SDK classes, installs or wraps maio listeners, and reports the maio
 * SDK version for the BaseAdapter machinery. Class names and callback keys are compared against
 * strings rebuilt at run time by three table-driven decoders, each of which keeps its loop state
 * in a shared static holder and locks that holder's lock. getCallbacks hands out two handlers: one
 * installs a listener directly on MaioAds, and the other returns a ListenerWrapper. The wrapper
 * reports each maio callback to its owning adapter through dispatch and then forwards it to the
 * wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

/**
 * Adapter for the maio SDK. Lookups, callback handlers and the version query all go through the
 * BaseAdapter overrides below.
 */
public final class MaioAdapter extends BaseAdapter {
    // Opaque-predicate counters used to steer control flow.
    private static int sliceIndex = 1;
    /**
     * Paired with sliceIndex. Each method sets one of the two from the other plus a constant,
     * modulo 128, so both stay in 0..127.
     */
    private static int sliceBase;
    /**
     * Added to lengthBase in decryptName to give the output length, and added again to a table
     * entry when the length is stored in the table.
     */
    private static int lengthOffset = 47;
    /**
     * Added to the first argument of decryptName to give the first output character.
     */
    private static int keyA = 267002422;
    /**
     * Added to the offset argument of decryptName to turn it into an index into byteTable or
     * shortTable.
     */
    private static int keyB = -1209236723;
    /**
     * Read by decryptName only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Source of the per-character values in decryptName whenever it is non-null.
     */
    private static byte[] byteTable = {};
    /**
     * Consulted by decodeText only when useCharTable is false; it selects the charsValue input
     * over the int array.
     */
    private static boolean useByteTable = true;
    /**
     * When true, decodeText reads its input from the bytes of bytesValue and ignores the other two
     * inputs.
     */
    private static boolean useCharTable = true;
    /**
     * Subtracted from every charTable entry that decodeText looks up.
     */
    private static int charOffset = 267;
    /**
     * Lookup table for decodeText, indexed by each input element shifted by the shift argument.
     */
    private static char[] charTable = {};

    /**
     * Static bridge used by the second handler from getCallbacks. It calls createListener on the
     * adapter it is given, so the wrapper's owner is that adapter and not whichever instance
     * happens to be current.
     */
    public static ListenerWrapper wrapListener(MaioAdapter ref, MaioAdsListenerInterface listener, ActionContext context) {
        int i = sliceIndex + 91;
        sliceBase = i % 128;
        int i1 = i % 2;
        ListenerWrapper wrapper = ref.createListener(listener, context);
        int i2 = sliceBase + 79;
        sliceIndex = i2 % 128;
        int i3 = i2 % 2;
        return wrapper;
    }

    /**
     * Resolves a class name in two passes. A switch on hashCode picks the single candidate, and
     * equals against the decoded name confirms it and sets an index. A second switch maps that
     * index to a class. Indices 1 and 2 both give AdFullscreenActivity, and 3 and 4 both give
     * HtmlBasedAdActivity. A name whose hash matches no case, or that fails the equals check,
     * leaves index at -1 and returns null. A null name throws on hashCode.
     */
    @Override
    public final Class findAdClass(String adClassName) {
        int i = sliceBase + 31;
        sliceIndex = i % 128;
        int i1 = i % 2;
        // Hashing first means at most one decoded string is built and compared per lookup.
        int hashCode = adClassName.hashCode();
        if (i1 == 0) {
            int i2 = 50 / 0;
        }
        // Sentinel for "not matched". It falls to the default branch of the second switch and
        // returns null.
        int index = -1;
        switch (hashCode) {
            case 1914325723:
                // Color.blue(0) is 0, so the shift passed here is 127.
                if (adClassName.equals(decodeText(null, 127 - Color.blue(0), null,
                        "")
                        .intern())) {
                    index = 4;
                }
                break;
            case 1819361677:
                if (adClassName.equals(decodeText(null, 127 - TextUtils.indexOf("", ""), null,
                        "")
                        .intern())) {
                    int i4 = sliceIndex + 81;
                    sliceBase = i4 % 128;
                    int i5 = i4 % 2;
                    index = 1;
                }
                break;
            case 1645178237:
                // Only the name string is compared; intern does not change equality, it only
                // shares the instance.
                if (adClassName.equals(decryptName((byte) (-1 - TextUtils.lastIndexOf("", '0')),
                        TextUtils.getOffsetBefore("", 0) - 267002338,
                        (short) (ImageFormat.getBitsPerPixel(0) + 87),
                        -48 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1209236804)
                        .intern())) {
                    int i4 = sliceBase + 13;
                    sliceIndex = i4 % 128;
                    int i5 = i4 % 2;
                    index = 8;
                }
                break;
            case 357386522: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (adClassName.equals(decryptName((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                        -267002350 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (short) (106 - Color.red(0)), KeyEvent.normalizeMetaState(0) - 48,
                        TextUtils.indexOf("", "") + 1209236770).intern())) {
                    int i4 = sliceIndex + 1;
                    sliceBase = i4 % 128;
                    int i5 = i4 % 2;
                    index = 3;
                }
                break;
            }
            case -278703286:
                if (adClassName.equals(decryptName((byte) TextUtils.indexOf("", "", 0),
                        -267002346 - ExpandableListView.getPackedPositionChild(0L),
                        (short) (-52 - TextUtils.getCapsMode("", 0, 0)),
                        android.os.Process.getGidForName("") - 47,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1209236789).intern())) {
                    int i4 = sliceIndex + 37;
                    sliceBase = i4 % 128;
                    index = i4 % 2 != 0 ? 30 : 6;
                }
                break;
            case -1069735125:
                if (adClassName.equals(decodeText(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null,
                        "")
                        .intern())) {
                    index = 5;
                }
                break;
            case -1303622385: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (adClassName.equals(decodeText(null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        null,
                        "")
                        .intern())) {
                    int i4 = sliceIndex + 43;
                    sliceBase = i4 % 128;
                    int i5 = i4 % 2;
                    index = 7;
                }
                break;
            }
            case -1455130644:
                if (adClassName.equals(decryptName((byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        -267002316 - ExpandableListView.getPackedPositionType(0L),
                        (short) (48 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        -49 - android.os.Process.getGidForName(""), 1209236730 - (KeyEvent.getMaxKeyCode() >> 16))
                        .intern())) {
                    int i4 = sliceBase + 71;
                    sliceIndex = i4 % 128;
                    int i5 = i4 % 2;
                    index = 2;
                }
                break;
            case -1799290762: {
                byte seed = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (adClassName.equals(decryptName(seed, -267002344 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20),
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 49,
                        1209236723 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 0;
                }
                break;
            }
            default:
                break;
        }
        // Maps the confirmed index to a class.
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6: {
                int tmp = sliceIndex + 9;
                sliceBase = tmp % 128;
                int tmp1 = tmp % 2;
                return MaioAdsListener.class;
            }
            case 7:
                return MaioAdsListenerInterface.class;
            case 8:
                return ListenerWrapper.class;
            default:
                return null;
        }
    }

    @Override
    public final Map<String, CallHandler> getCallbacks() {
        HashMap<String, CallHandler> map = new HashMap<>();
        // Captured so the anonymous handler below can pass this adapter to the static
        // wrapListener.
        MaioAdapter adapter = this;
        map.put(decryptName((byte) Color.argb(0, 0, 0, 0), -267002307 - Drawable.resolveOpacity(0, 0),
                (short) (78 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), MotionEvent.axisFromString("") - 47,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1209236830).intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> list, ActionContext actionContext) {
                // Installs the listener through the static path; there is no result to return, so
                // the handler returns null.
                MaioAdapter.setListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        map.put(decodeText(null, KeyEvent.normalizeMetaState(0) + 127, null,
                "")
                .intern(), new CallHandler() {
            @Override
            public final Object handle(List<Object> list, ActionContext actionContext) {
                // Returns the wrapper so the caller can use it in place of the original listener,
                // tied to this call's ActionContext.
                return MaioAdapter.wrapListener(adapter, (MaioAdsListenerInterface) list.get(0), actionContext);
            }
        });
        int i = sliceBase + 91;
        sliceIndex = i % 128;
        int i1 = i % 2;
        return map;
    }

    /**
     * The wrapper is an inner class, so constructing it here binds its owner to this adapter;
     * context is stored and sent with every dispatch.
     */
    private ListenerWrapper createListener(MaioAdsListenerInterface listener, ActionContext context) {
        ListenerWrapper wrapper = new ListenerWrapper(listener, context);
        int i = sliceBase + 19;
        sliceIndex = i % 128;
        if (i % 2 != 0) {
            return wrapper;
        }
        int i1 = 45 / 0;
        return wrapper;
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decryptName(byte seed, int first, short delta, int lengthBase, int offset) {
        String result;
        // The loop variables live in static ShiftDecoderState fields, so concurrent calls must
        // hold the shared lock or they would corrupt each other's position and characters.
        synchronized (ShiftDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthOffset;
            int length = lengthBase + base;
            // -1 is the sentinel meaning the length is stored in the table just before the
            // character entries.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The sum is cast to byte, so a stored length wraps into -128..127 and any
                    // negative result produces an empty string.
                    length = (byte) (bytes[keyB + offset] + base);
                } else {
                    length = (short) (shortTable[keyB + offset] + base);
                }
            }
            if (length > 0) {
                // Only length - 1 table entries are consumed, because the first character comes
                // from first. The start index is the top of that run, and it moves up one more
                // place when the table's first entry is the length itself. For example, with the
                // length read from the table as 3, entries keyB+offset+1 and keyB+offset+2 are
                // used, starting at +2.
                ShiftDecoderState.index = offset + length - 2 + keyB + (lengthFromTable ? 1 : 0);
                ShiftDecoderState.xorKey = seed;
                builder.append(ShiftDecoderState.current = (char) (first + keyA));
                ShiftDecoderState.previous = ShiftDecoderState.current;
                ShiftDecoderState.count = 1;
                while (ShiftDecoderState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // Post-decrement walks the run backward, one entry per character.
                        byte value = bytes[ShiftDecoderState.index--];
                        // The sum is cast back to byte before the XOR, so entry + delta wraps
                        // within 8 bits. Char arithmetic then adds the result to the previous
                        // character.
                        ShiftDecoderState.current = (char) (ShiftDecoderState.previous + ((byte) (value + delta) ^ ShiftDecoderState.xorKey));
                    } else {
                        short value = shortTable[ShiftDecoderState.index--];
                        ShiftDecoderState.current = (char) (ShiftDecoderState.previous + ((short) (value + delta) ^ ShiftDecoderState.xorKey));
                    }
                    builder.append(ShiftDecoderState.current);
                    ShiftDecoderState.previous = ShiftDecoderState.current;
                    ShiftDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes an obfuscated string by looking its characters up in the char table.
    private static String decodeText(String charsValue, int shift, int[] iArr, String bytesValue) {
        try {
            // getBytes(String) declares a checked exception. It is one reason the body sits in a
            // try whose catch rethrows through sneakyThrow.
            byte[] bytesValues = bytesValue != null ? bytesValue.getBytes("") : null;
            char[] charsValues = charsValue != null ? charsValue.toCharArray() : null;
            String decoded;
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // A null input on the selected path throws NullPointerException here or at its
                // length, and the catch rethrows it unchanged.
                if (useCharTable) {
                    // The length is stored in the shared holder, so the lock taken above must be
                    // held for the whole loop.
                    char[] chars = new char[TableDecoderState.length = bytesValues.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        // Bytes are signed, so an element from -128 to -1 lowers the table index
                        // below shift.
                        chars[position] = (char) (table[bytesValues[TableDecoderState.length - 1 - position] + shift] - offset);
                        TableDecoderState.index = position + 1;
                    }
                    return new String(chars);
                }
                if (useByteTable) {
                    char[] chars = new char[TableDecoderState.length = charsValues.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        chars[position] = (char) (table[charsValues[TableDecoderState.length - 1 - position] - shift] - offset);
                        TableDecoderState.index = position + 1;
                    }
                    return new String(chars);
                }
                char[] chars = new char[TableDecoderState.length = iArr.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int position = TableDecoderState.index;
                    chars[position] = (char) (table[iArr[TableDecoderState.length - 1 - position] - shift] - offset);
                    TableDecoderState.index = position + 1;
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MaioAdapter(String version, BridgeApi bridge) {
        // Version and bridge are handed unchanged to BaseAdapter.
        super(version, bridge);
    }

    /**
     * Public and static so the first handler from getCallbacks can install a listener without a
     * wrapper. The actual call is made in applyListener.
     */
    public static void setListener(MaioAdsListenerInterface listener) {
        int i = sliceBase + 49;
        sliceIndex = i % 128;
        int i1 = i % 2 != 0 ? 24 : 2;
        applyListener(listener);
        if (i1 == 24) {
            return;
        }
        throw null;
    }

    private static void applyListener(MaioAdsListenerInterface listener) {
        int i = sliceIndex + 79;
        sliceBase = i % 128;
        int i1 = i % 2;
        // A static call on MaioAds, so no adapter instance is involved.
        MaioAds.setMaioAdsListener(listener);
        int i2 = sliceBase + 95;
        sliceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final String getVersion() {
        int i = sliceIndex + 93;
        sliceBase = i % 128;
        if (i % 2 == 0) {
            String sdkVersion = MaioAds.getSdkVersion();
            int i1 = sliceBase + 85;
            sliceIndex = i1 % 128;
            if (i1 % 2 != 0) {
                return sdkVersion;
            }
            throw null;
        }
        MaioAds.getSdkVersion();
        throw null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Stands in for a maio listener. Each callback first reports the event to owner.dispatch with
     * a decoded event name and the callback's own arguments in their declared order, then forwards
     * to the wrapped listener if one is set. Because dispatch runs first, the owner sees every
     * event even when no listener is wrapped. getListener exposes the wrapped listener through
     * ValueProvider.
     */
    public class ListenerWrapper implements MaioAdsListenerInterface, ValueProvider {
        /**
         * Counter pair for the wrapper, kept apart from the adapter's pair; each callback sets one
         * from the other modulo 128.
         */
        private static int sliceIndexC = 1;
        private static int sliceBaseC;
        /**
         * Round keys for decodeString, which reads indices 0 through 17 of a copy.
         */
        private static int[] keyTable = {};

        /**
         * May be null; every callback checks it before forwarding.
         */
        private MaioAdsListenerInterface listener;

        /**
         * Set to the enclosing adapter at construction; it receives every dispatch.
         */
        private MaioAdapter owner;

        /**
         * Passed unchanged with every dispatch from this wrapper.
         */
        private ActionContext context;

        public ListenerWrapper(MaioAdsListenerInterface listener, ActionContext context) {
            owner = MaioAdapter.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onChangedCanShow(String zoneId, boolean canShow) {
            // canShow is boxed with Boolean.valueOf so it can be passed as an object argument
            // alongside the zone id.
            owner.dispatch(this, context, decodeString(new int[]{},
                    41 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), zoneId,
                    Boolean.valueOf(canShow));
            // Read into a local once, so the null check and the call use the same reference.
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i = sliceIndexC + 15;
                sliceBaseC = i % 128;
                int i1 = i % 2;
                target.onChangedCanShow(zoneId, canShow);
            }
            int i = sliceIndexC + 103;
            sliceBaseC = i % 128;
            if (i % 2 != 0) {
                int i1 = 21 / 0;
            }
        }

        @Override
        public void onClickedAd(String zoneId) {
            int i = sliceBaseC + 65;
            sliceIndexC = i % 128;
            int i1 = i % 2;
            // The zone id is the only payload; the same pattern of dispatch then forward holds for
            // clicks, closes and starts.
            owner.dispatch(this, context, decodeString(new int[]{}, 35 - TextUtils.lastIndexOf("", '0')).intern(), zoneId);
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i2 = sliceBaseC + 55;
                sliceIndexC = i2 % 128;
                boolean fail = i2 % 2 == 0;
                target.onClickedAd(zoneId);
                if (fail) {
                    throw null;
                }
            }
        }

        @Override
        public void onClosedAd(String zoneId) {
            int i = sliceIndexC + 63;
            sliceBaseC = i % 128;
            int i1 = i % 2;
            owner.dispatch(this, context, decodeString(new int[]{}, 35 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), zoneId);
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i2 = sliceBaseC + 31;
                sliceIndexC = i2 % 128;
                boolean fail = i2 % 2 == 0;
                target.onClosedAd(zoneId);
                if (fail) {
                    throw null;
                }
            }
        }

        @Override
        public void onFailed(FailNotificationReason reason, String zoneId) {
            // The reason is dispatched before the zone id, matching the parameter order of the
            // maio callback.
            owner.dispatch(this, context, decodeString(new int[]{}, 81 - AndroidCharacter.getMirror('0')).intern(), reason, zoneId);
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i = sliceIndexC + 23;
                sliceBaseC = i % 128;
                int i1 = i % 2;
                target.onFailed(reason, zoneId);
            }
            int i = sliceIndexC + 121;
            sliceBaseC = i % 128;
            if (i % 2 == 0) {
                return;
            }
            int i1 = 71 / 0;
        }

        @Override
        public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
            int i = sliceBaseC + 91;
            sliceIndexC = i % 128;
            int i1 = i % 2;
            // All four arguments are dispatched in declaration order, with the int and boolean
            // values boxed automatically.
            owner.dispatch(this, context, decodeString(new int[]{},
                    37 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), playtime, skipped, duration, zoneId);
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                target.onFinishedAd(playtime, skipped, duration, zoneId);
            }
            int i2 = sliceBaseC + 5;
            sliceIndexC = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            int i3 = 61 / 0;
        }

        @Override
        public void onInitialized() {
            // No payload beyond the event name, since the callback carries no arguments.
            owner.dispatch(this, context, decodeString(new int[]{}, 37 - ImageFormat.getBitsPerPixel(0)).intern());
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i = sliceBaseC + 9;
                sliceIndexC = i % 128;
                boolean fail = i % 2 == 0;
                target.onInitialized();
                if (fail) {
                    throw null;
                }
            }
            int i = sliceIndexC + 29;
            sliceBaseC = i % 128;
            int i1 = i % 2;
        }

        @Override
        public void onOpenAd(String zoneId) {
            int i = sliceIndexC + 9;
            sliceBaseC = i % 128;
            if (i % 2 == 0) {
                owner.dispatch(this, context, decodeString(new int[]{}, 33 - TextUtils.getOffsetBefore("", 0)).intern(), zoneId);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, context, decodeString(new int[]{}, 102 << TextUtils.getOffsetBefore("", 1)).intern(), zoneId);
                if (listener == null) {
                    return;
                }
            }
            // Reads the field directly instead of a local copy, after the null check above.
            listener.onOpenAd(zoneId);
            int i1 = sliceIndexC + 11;
            sliceBaseC = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public void onStartedAd(String zoneId) {
            int i = sliceIndexC + 89;
            sliceBaseC = i % 128;
            int i1 = i % 2;
            owner.dispatch(this, context, decodeString(new int[]{}, 36 + Color.blue(0)).intern(), zoneId);
            MaioAdsListenerInterface target = listener;
            if (target != null) {
                int i2 = sliceBaseC + 107;
                sliceIndexC = i2 % 128;
                boolean fail = i2 % 2 == 0;
                target.onStartedAd(zoneId);
                if (fail) {
                    int i3 = 67 / 0;
                }
            }
        }

        @Override
        public final Object getListener() {
            int i = sliceIndexC + 105;
            sliceBaseC = i % 128;
            MaioAdsListenerInterface current;
            if (i % 2 != 0) {
                current = currentListener();
                int i1 = 85 / 0;
            } else {
                current = currentListener();
            }
            return current;
        }

        // Decodes an obfuscated string with a 16-round Feistel cipher keyed by keyTable.
        private static String decodeString(int[] values, int length) {
            // The lock guards the static BlockDecoderState fields, which hold the block position
            // and both halves between steps.
            synchronized (BlockDecoderState.lock) {
                char[] quad = new char[4];
                // Each input int yields two chars, so the buffer holds twice the input length; new
                // String then keeps only the first length chars.
                char[] result = new char[values.length << 1];
                // A copy is reversed in place below, so the shared keyTable keeps its order for
                // other calls.
                int[] localKeys = keyTable.clone();
                BlockDecoderState.index = 0;
                while (true) {
                    int position = BlockDecoderState.index;
                    if (position >= values.length) {
                        return new String(result, 0, length);
                    }
                    // Two consecutive ints form one 64-bit block. Rebuilding each int from its
                    // high and low 16 bits gives back the original value, because char is
                    // unsigned. An odd number of ints makes the read of position + 1 go out of
                    // bounds.
                    quad[0] = (char) (values[position] >> 16);
                    quad[1] = (char) values[position];
                    quad[2] = (char) (values[position + 1] >> 16);
                    position++;
                    quad[3] = (char) values[position];
                    BlockDecoderState.left = (quad[0] << 16) + quad[1];
                    BlockDecoderState.right = (quad[2] << 16) + quad[3];
                    // Reversing the schedule runs the rounds with the keys in the opposite order.
                    // The second reverse after the block restores the order for the next block.
                    BlockDecoderState.reverse(localKeys);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs the left half with that round's key, mixes it through
                        // transformWord into the right half, then swaps the halves.
                        BlockDecoderState.right = BlockDecoderState.transformWord(BlockDecoderState.left ^= localKeys[round]) ^ BlockDecoderState.right;
                        int swap = BlockDecoderState.left;
                        BlockDecoderState.left = BlockDecoderState.right;
                        BlockDecoderState.right = swap;
                    }
                    // Undoes the swap from the last round; the two keys after the round keys are
                    // then XORed into the halves.
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                    BlockDecoderState.right = swap ^ localKeys[16];
                    BlockDecoderState.left ^= localKeys[17];
                    int leftWord = BlockDecoderState.left;
                    // Unsigned shifts split each half into its high and low chars, high char
                    // first.
                    quad[0] = (char) (leftWord >>> 16);
                    quad[1] = (char) leftWord;
                    int rightWord = BlockDecoderState.right;
                    quad[2] = (char) (rightWord >>> 16);
                    quad[3] = (char) rightWord;
                    BlockDecoderState.reverse(localKeys);
                    int index = BlockDecoderState.index;
                    // The index counts ints, so the block that starts at int 2 writes result
                    // positions 4 through 7.
                    result[index << 1] = quad[0];
                    result[(index << 1) + 1] = quad[1];
                    result[(index << 1) + 2] = quad[2];
                    result[(index << 1) + 3] = quad[3];
                    // Advances by two ints, one full block, per pass.
                    BlockDecoderState.index = index + 2;
                }
            }
        }

        /**
         * Returns the listener field as it stands at the moment of the call.
         */
        private MaioAdsListenerInterface currentListener() {
            int i = sliceIndexC + 19;
            int i1 = sliceBaseC = i % 128;
            int i2 = i % 2;
            MaioAdsListenerInterface current = listener;
            int i3 = i1 + 39;
            sliceIndexC = i3 % 128;
            int i4 = i3 % 2;
            return current;
        }
    }
}
