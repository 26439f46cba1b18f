/*
 * Builds a JSON object of device and app details. fillDeviceInfo starts from the caller's object,
 * or a new one when that is null, works on the object JsonUtils.cloneObject returns, and writes
 * the ConfigEntry label first. Only when installIdEnabled is true does it add the entry's URL and
 * enabled flag, the time zone offset, screen values, install id, model and manufacturer, then pass
 * that object to the ScreenInfoFiller and IntentUtils2 helpers. Every key comes from one of two
 * private static routines that rebuild strings from static tables, each under its own lock. Both
 * public methods also advance the static counters lastSlot and slotState, which all instances
 * share.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    /**
     * Supplies the label, URL and enabled flag written by fillDeviceInfo, and is what
     * getDataSource returns.
     */
    private ConfigEntry dataSource;
    private Context context;

    public DeviceInfoBuilder(Context context,
                             ConfigEntry dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        // The instance is not kept; it is created only for what its constructor does with the
        // context.
        new ContextInitializer(context);
    }

    public JSONObject fillDeviceInfo(JSONObject deviceInfo,
                                     boolean collectLinks,
                                     boolean installIdEnabled,
                                     boolean appSetIdEnabled) throws JSONException {
        int entrySlot = lastSlot + 95;
        slotState = entrySlot % 128;
        int entryParity = entrySlot % 2;
        if (deviceInfo == null) {
            deviceInfo = new JSONObject();
        }
        // Every put below goes to the object cloneObject returns, and that object is what the
        // method returns.
        deviceInfo = JsonUtils.cloneObject(deviceInfo);

        deviceInfo.put(decode(false, "", new int[]{}).intern(),
                dataSource.getLabel());
        // The ternary gives 18 when installIdEnabled is true and 9 when false, so the block runs
        // only for true; for false, 9 != 9 is false and only the label is written.
        if ((installIdEnabled ? (18) : (9)) != 9) {
            deviceInfo.put(decodeBlock(new int[]{}, 3 - Drawable.resolveOpacity(0, 0)).intern(), dataSource.getUrl());
            deviceInfo.put(decode(true, "", new int[]{}).intern(), dataSource.isEnabled());
            // getRawOffset is in milliseconds and excludes daylight saving, so dividing by
            // 3,600,000 gives hours, e.g. 19,800,000 becomes 5.5.
            deviceInfo.put(decode(false, "", new int[]{}).intern(), ((double) Calendar.getInstance().getTimeZone().getRawOffset()) / 3600000f);
            deviceInfo.put(decode(false, "", new int[]{}).intern(), decodeBlock(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5).intern());
            deviceInfo.put(decodeBlock(new int[]{}, -TextUtils.indexOf("", '0', 0, 0)).intern(), ScreenInfoFiller.getScreenValue());

            // getInstallId can return null, and JSONObject.put with a null value removes the key
            // instead of storing it.
            deviceInfo.put(decode(false, "", new int[]{}).intern(), InstallIdStore.getInstallId(context));
            deviceInfo.put(decode(false, "", new int[]{}).intern(), Build.MODEL);
            deviceInfo.put(decodeBlock(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern(), Build.MANUFACTURER);
            deviceInfo.put(decode(false, "", new int[]{}).intern(), decodeBlock(new int[]{}, 7 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());

            deviceInfo.put(decodeBlock(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 3).intern(), IntentUtils2.readFlag());
            deviceInfo.put(decodeBlock(new int[]{}, 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), IntentUtils2.readId(context));
            // The helpers are handed the object being returned, so they run after the direct puts;
            // appSetIdEnabled reaches only fillLinks.
            ScreenInfoFiller.fillScreenInfo(context, deviceInfo);
            IntentUtils2.fillPackageInfo(context, deviceInfo);
            IntentUtils2.fillLinks(context, deviceInfo, appSetIdEnabled);
            IntentUtils2.fillSettings(deviceInfo);
            IntentUtils2.fillExtras(deviceInfo);
            // collectLinks is only stored as a value here and decides no call.
            deviceInfo.put(decodeBlock(new int[]{}, 4 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), collectLinks);
            IntentUtils2.fillNetwork(context, deviceInfo);
            IntentUtils2.fillAppInfo(context, deviceInfo);
            IntentUtils2.fillBuild(deviceInfo);
        }
        // lastSlot starts at 1 and stays odd, so for example 1 + 117 = 118 is even and the method
        // returns at the first return.
        int exitSlot = lastSlot + 117;
        slotState = exitSlot % 128;
        // The slot counters keep their parity, so the division below is never reached
        if (exitSlot % 2 == 0) {
            return deviceInfo;
        }
        int unreachable = 40 / 0;
        return deviceInfo;
    }

    public final ConfigEntry getDataSource() {
        int slot = slotState;
        // slotState is 0 by default or even after fillDeviceInfo, so nextSlot is odd, e.g. 0 + 51
        // = 51, and slot + 33 = 33 is odd too, returning dataSource.
        int nextSlot = slot + 51;
        lastSlot = nextSlot % 128;
        // The slot counters keep their parity, so the throwing branches are never taken
        if (nextSlot % 2 != 0) {
            ConfigEntry entry = dataSource;
            slot += 33;
            lastSlot = slot % 128;
            if (slot % 2 != 0) {
                return entry;
            }
            throw null;
        }
        throw null;
    }

    private static char[] charTable = {};
    private static int[] keyTable = {};
    /**
     * Reduced modulo 128, which is even, so each update keeps the parity of the sum that produced
     * it.
     */
    private static int lastSlot = 1;
    private static int slotState;

    // Rebuilds a string from the character table: undoes the bit encoding, rotation, reversal and offset
    private static String decode(boolean fixedOrder, String encoded, int[] key) {
        try {
            byte[] diffs = encoded == null ? null : encoded.getBytes("");
            // The lock is needed because the loop counter DecodeState.index is a shared static
            // field.
            synchronized (DecodeState.lock) {
                // The key gives the start in charTable, the length, a value subtracted from every
                // char, and a rotation count.
                int offset = key[0];
                int length = key[1];
                int deltaBase = key[2];
                int shift = key[3];
                char[] table = charTable;
                char[] result = new char[length];
                System.arraycopy(table, offset, result, 0, length);
                if (diffs != null) {
                    char[] temp = new char[length];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < length) {
                        // When encoded is given, each output char is twice the table char, plus 1
                        // where its byte is 1, minus the previous output; for 'A' (65), byte 1 and
                        // previous 0 this gives 131.
                        if (diffs[DecodeState.index] == 1) {
                            temp[DecodeState.index] = (char) ((result[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            temp[DecodeState.index] = (char) ((result[DecodeState.index] << 1) - prev);
                        }
                        prev = temp[DecodeState.index];
                        DecodeState.index++;
                    }
                    result = temp;
                }
                // Moves the first shift chars to the end, e.g. length 5, shift 2 turns abcde into
                // cdeab.
                if (shift > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    System.arraycopy(temp, 0, result, length - shift, shift);
                    System.arraycopy(temp, shift, result, 0, length - shift);
                }
                if (fixedOrder) {
                    char[] temp = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        temp[DecodeState.index] = result[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    result = temp;
                }
                if (deltaBase > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        char[] temp = result;
                        int indexVal = DecodeState.index;
                        temp[indexVal] = (char) (temp[indexVal] - key[2]);
                        DecodeState.index++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as those from getBytes leave the method without being
            // declared.
            throw rethrowUnchecked(th);
        }
    }

    // Decrypts 32-bit word pairs with a 16-round Feistel network keyed by keyTable
    private static String decodeBlock(int[] block, int length) {
        // The lock guards the static scratch fields that hold the two halves and the loop index.
        synchronized (CipherHelper.lock) {
            char[] chunk = new char[4];
            char[] result = new char[block.length << 1];
            // Reversal below works on this copy, so keyTable keeps its order.
            int[] keyCopy = keyTable.clone();
            CipherHelper.scratchC = 0;
            // Two ints are read per pass, so block.length must be even or the +1 index runs past
            // the end.
            while (CipherHelper.scratchC < block.length) {
                chunk[0] = (char) (block[CipherHelper.scratchC] >> 16);
                chunk[1] = (char) (block[CipherHelper.scratchC]);
                chunk[2] = (char) (block[CipherHelper.scratchC + 1] >> 16);
                chunk[3] = (char) (block[CipherHelper.scratchC + 1]);
                CipherHelper.scratchA = (chunk[0] << 16) + chunk[1];
                CipherHelper.scratchB = (chunk[2] << 16) + chunk[3];
                // The key is reversed before the rounds and restored at the end of each pair, so
                // rounds use the keys last to first.
                CipherHelper.reverse(keyCopy);
                for (int round = 0; round < 16; round++) {
                    CipherHelper.scratchA = CipherHelper.scratchA ^ (keyCopy[round]);
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA) ^ CipherHelper.scratchB;
                    int swap = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = swap;
                }
                // Undoes the swap from the last round before the final two key words are applied.
                int swap = CipherHelper.scratchA;
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = swap;
                CipherHelper.scratchB = CipherHelper.scratchB ^ (keyCopy[16]);
                CipherHelper.scratchA = CipherHelper.scratchA ^ (keyCopy[17]);
                int left = CipherHelper.scratchA;
                chunk[0] = (char) (left >>> 16);
                chunk[1] = (char) (left);
                int right = CipherHelper.scratchB;
                chunk[2] = (char) (right >>> 16);
                chunk[3] = (char) (right);
                CipherHelper.reverse(keyCopy);
                result[(CipherHelper.scratchC << 1)] = (char) (chunk[0]);
                result[(CipherHelper.scratchC << 1) + 1] = (char) (chunk[1]);
                result[(CipherHelper.scratchC << 1) + 2] = (char) (chunk[2]);
                result[(CipherHelper.scratchC << 1) + 3] = (char) (chunk[3]);
                CipherHelper.scratchC += 2;
            }
            // Each int yields two chars, so length must not exceed twice block.length.
            return new String(result, 0, length);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown; the return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
