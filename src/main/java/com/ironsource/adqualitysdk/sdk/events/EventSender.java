/*
 * Builds JSON event payloads on a private background thread and hands them back through an
 * EventListener. dispatchEvent and sendEvents each wrap their arguments in a task, SendEventTask
 * or SendArrayTask, and post it to the handler created in the constructor. On that thread the task
 * calls fillDeviceInfo, which adds clock readings, the session id, the category, the index and
 * optionally device info. The task then posts the result through MainThreadPoster for the
 * listener. The index and sequence counters belong to each instance and are read and advanced by
 * SendEventTask through the static accessors below.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.AnyThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoBuilder {
    // Opaque counters updated along the call paths
    private static int flowState = 1;
    private static char[] encodedChars = {};
    private static int charOffset = 96;
    private static int flowCounter;

    /**
     * Copied as-is into every payload filled by fillDeviceInfo.
     */
    private int category;
    /**
     * Bound to the looper of the HandlerThread started in the constructor, so every posted task
     * runs one after another on that single thread.
     */
    private Handler handler;
    /**
     * Starts at 0; getIndex reports it, substituting 1 for 0.
     */
    private int index;
    private String sessionId;
    /**
     * Starts at 1 and is read, then advanced, once per event by SendEventTask.
     */
    private int sequence;

    public EventSender(Context context, ConfigEntry configEntry, int category, String sessionId) {
        super(context, configEntry);
        this.category = category;
        this.index = 0;
        this.sequence = 1;
        this.sessionId = sessionId;
        // The thread must be started before getLooper is called, because a thread that was never
        // started has no looper to hand to the Handler.
        HandlerThread handlerThread = new HandlerThread(decodeString(true, "", new int[]{}).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns the value held before the update. Whether the index is incremented or halved depends
     * only on the parity of flowCounter + 79, so callers cannot rely on the new value.
     */
    public static int advanceIndex(EventSender eventSender) {
        int counter = flowCounter + 79;
        flowState = counter % 128;
        int previous = eventSender.index;
        eventSender.index = counter % 2 != 0 ? previous + 1 : previous >>> 1;
        return previous;
    }

    /**
     * Returns the old sequence. The stored value is incremented only when flowCounter + 119 is
     * odd.
     */
    public static int advanceSequence(EventSender eventSender) {
        int start = flowCounter;
        int counter = start + 119;
        flowState = counter % 128;
        int previous = eventSender.sequence;
        eventSender.sequence = counter % 2 != 0 ? previous + 1 : previous;
        int next = start + 85;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return previous;
    }

    /**
     * A value of 0 is reported as 1, so a fresh sender and one whose index was incremented once
     * both report 1, and the next increment reports 2.
     */
    private int getIndex() {
        int counter = (flowState + 67) % 128;
        flowCounter = counter;
        int current = this.index;
        if (current == 0) {
            return 1;
        }
        flowState = (counter + 89) % 128;
        return current;
    }

    /**
     * Reads without changing the value. SendEventTask calls this before advanceSequence, so the
     * first event from a new sender carries 1.
     */
    public static int getSequence(EventSender eventSender) {
        int counter = flowCounter + 67;
        flowState = counter % 128;
        int current = eventSender.sequence;
        if (counter % 2 == 0) {
            int quotient = 23 / 0;
        }
        return current;
    }

    /**
     * Locks on the sender. It turns the four parts of the shared DeviceInfoSource snapshot into
     * one JSON object. If that object cannot be stored, the error is logged and the event goes on
     * without device info.
     */
    private synchronized void putDeviceInfo(JSONObject event) {
        flowCounter = (flowState + 5) % 128;
        DeviceInfo deviceInfo = DeviceInfoSource.getInstance().getDeviceInfo();
        JSONObject deviceInfoJson = JsonUtils.buildDeviceInfoJson(deviceInfo.getPartA(), deviceInfo.getPartB(), deviceInfo.getPartC(), deviceInfo.getPartD());
        try {
            event.put(decodeString(true, "", new int[]{}).intern(), deviceInfoJson);
        } catch (JSONException e) {
            AdQualityLogger.logErrorThrowable(decodeString(true, "", new int[]{}).intern(), decodeString(true, "", new int[]{}).intern(), e);
            return;
        }
        flowCounter = (flowState + 83) % 128;
    }

    /**
     * Does no JSON work itself. Everything, including cloning eventParams, happens later on the
     * handler thread, and the listener is called asynchronously.
     */
    public final synchronized void dispatchEvent(String eventName, JSONObject eventParams, JSONObject outerParams, boolean needsDeviceInfo, EventListener listener) {
        this.handler.post(new SendEventTask(this, eventName, eventParams, outerParams, needsDeviceInfo, listener));
        flowCounter = (flowState + 19) % 128;
    }

    @Override
    @AnyThread
    public final JSONObject fillDeviceInfo(JSONObject event, boolean needsDeviceInfo, boolean includeDeviceInfo, boolean isSpecialEvent) throws JSONException {
        long currentTime;
        long elapsedTime;
        // Both clocks are read under the same lock so that the wall time and elapsed time form one
        // consistent pair.
        synchronized (this) {
            currentTime = Clock.currentTimeMillis();
            elapsedTime = Clock.elapsedRealtime();
        }
        JSONObject result = super.fillDeviceInfo(event, needsDeviceInfo, includeDeviceInfo, isSpecialEvent);
        try {
            // optLong yields 0 when the key is absent, which marks an event with no recorded time.
            // The key is removed so that it is not sent as-is.
            long eventTime = result.optLong(EventKeys.TIMESTAMP);
            result.remove(EventKeys.TIMESTAMP);
            if (eventTime != 0L) {
                // Shift the elapsed time back to the moment the event was recorded
                long eventElapsedTime = elapsedTime - (currentTime - eventTime);
                // For a back-dated event, the send-time pair is kept under two extra keys. The
                // event-time pair then replaces currentTime and elapsedTime for the keys written
                // below.
                result.put(decodeShifted((ViewConfiguration.getLongPressTimeout() >> 16) + 2, false, 3 - View.MeasureSpec.getMode(0), ExpandableListView.getPackedPositionGroup(0L) + 211, "").intern(), currentTime);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float complexToFloat = TypedValue.complexToFloat(0);
                result.put(decodeShifted(4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), false, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3, TextUtils.getCapsMode("", 0, 0) + 212, "").intern(), elapsedTime);
                currentTime = eventTime;
                elapsedTime = eventElapsedTime;
            }
            // The common fields written from here on are the time pair, session id, category and
            // index.
            result.put(decodeString(true, null, new int[]{}).intern(), currentTime);
            int rotation = -TextUtils.lastIndexOf("", '0', 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            result.put(decodeShifted(rotation, true, 1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 211 - android.os.Process.getGidForName(""), "").intern(), elapsedTime);
            result.put(decodeString(false, "", new int[]{}).intern(), this.sessionId);
            result.put(decodeShifted(View.resolveSize(0, 0) + 2, true, 3 - Color.alpha(0), 202 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern(), this.category);
            result.put(decodeString(false, "", new int[]{}).intern(), getIndex());
            // SendEventTask passes true here and SendArrayTask passes false, so batch payloads
            // never receive device info at this step.
            if (includeDeviceInfo) {
                putDeviceInfo(result);
            }
        } catch (JSONException e) {
            AdQualityLogger.logErrorThrowable(decodeString(true, "", new int[]{}).intern(), decodeString(true, "", new int[]{}).intern(), e);
        }
        return result;
    }

    public final void sendEvents(JSONArray events, boolean sendDeviceInfo, EventListener listener) {
        // The array is attached by reference to the batch payload. It is not copied.
        this.handler.post(new SendArrayTask(this, sendDeviceInfo, events, listener));
        flowState = (flowCounter + 25) % 128;
    }

    // Decodes a string from the shared character table, optionally guided by bit flags
    private static String decodeString(boolean reverse, String flags, int[] params) {
        // The flags string supplies one byte per character, and the characters are read as a slice
        // of encodedChars starting at params[0] with length params[1].
        try {
            byte[] bits = flags != null ? flags.getBytes("") : null;
            String result;
            // BitDecodeState.index is a shared static, so the lock keeps concurrent decodes from
            // corrupting each other's loop.
            synchronized (BitDecodeState.LOCK) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    // Each character is doubled, plus 1 when its flag byte is 1, minus the
                    // previous decoded character, which makes a running difference over the slice.
                    while (BitDecodeState.index < length) {
                        int position = BitDecodeState.index;
                        if (bits[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        BitDecodeState.index = position + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by params[3]. For example, length 5 and rotation 2 turn "abcde"
                // into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        int position = BitDecodeState.index;
                        reversed[position] = chars[length - position - 1];
                        BitDecodeState.index = position + 1;
                    }
                    chars = reversed;
                }
                // Finally, every character is lowered by the same shift, params[2].
                if (shift > 0) {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        int position = BitDecodeState.index;
                        chars[position] -= params[2];
                        BitDecodeState.index = position + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including an unsupported charset name, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by offsetting, rotating and optionally reversing its characters
    private static String decodeShifted(int rotation, boolean reverse, int length, int offset, String encoded) {
        // The output length comes from the length argument, not from the encoded string, and the
        // loop reads that many characters from it.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // SyncState holds the loop index and rotation as shared statics, so the whole decode runs
        // under its lock.
        synchronized (SyncState.LOCK) {
            char[] decoded = new char[length];
            SyncState.index = 0;
            while (SyncState.index < length) {
                SyncState.current = chars[SyncState.index];
                // The net change per character is offset - charOffset. For example, an offset of
                // 211 with charOffset 96 raises each character by 115.
                decoded[SyncState.index] = (char) (SyncState.current + offset);
                int position = SyncState.index;
                decoded[position] = (char) (decoded[position] - charOffset);
                SyncState.index = position + 1;
            }
            // Uses the same left rotation as decodeString, by the given count.
            if (rotation > 0) {
                SyncState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - SyncState.rotation, SyncState.rotation);
                System.arraycopy(copy, SyncState.rotation, decoded, 0, length - SyncState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SyncState.index = 0;
                while (SyncState.index < length) {
                    reversed[SyncState.index] = decoded[(length - SyncState.index) - 1];
                    SyncState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Called with the finished payload from a SafeRunnable posted through MainThreadPoster.
     */
    public interface EventListener {
        void onEventGenerated(JSONObject event);
    }
}
