/*
 * Builds one event payload on the EventSender handler thread. execute works on a clone of the
 * caller's parameters and adds the event name, the sender's current sequence number and an event
 * type taken from outerParams or a default. It then passes the object through fillDeviceInfo and
 * posts a SendEventCallback with the result. Because every task runs on the sender's single
 * thread, sequence and index updates happen in the order events were dispatched. Key strings come
 * from decodeBlocks, a 16-round Feistel decode keyed by a clone of keySchedule.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class SendEventTask extends SafeRunnable {
    // Opaque counters updated along the call paths
    private static int flowSeed;
    private static int flowState = 1;
    private static int[] keySchedule = {};

    private String eventName;
    private JSONObject eventParams;
    private boolean needsDeviceInfo;
    public final EventSender.EventListener outerListener;
    private JSONObject outerParams;
    private EventSender sender;

    public SendEventTask(EventSender eventSender, String eventName, JSONObject eventParams, JSONObject outerParams, boolean needsDeviceInfo, EventSender.EventListener listener) {
        super();
        this.sender = eventSender;
        this.eventName = eventName;
        this.eventParams = eventParams;
        this.outerParams = outerParams;
        this.needsDeviceInfo = needsDeviceInfo;
        this.outerListener = listener;
    }

    // Decodes a string from 32-bit blocks with a 16-round block cipher
    private static String decodeBlocks(int[] data, int length) {
        // CharDecoder keeps left, right and index as shared statics, so the whole decode runs
        // under its lock.
        synchronized (CharDecoder.LOCK) {
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            // Works on a clone, so permuteKeys never alters keySchedule itself.
            int[] keys = keySchedule.clone();
            CharDecoder.index = 0;
            while (true) {
                int position = CharDecoder.index;
                // Each pass consumes two ints and writes four chars, so data needs an even length.
                // The buffer holds 2 * data.length chars and is cut to the requested length, for
                // example two ints give four chars and a length of 2 keeps the first two.
                if (position >= data.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = (char) (data[position] >> 16);
                block[1] = (char) data[position];
                block[2] = (char) (data[position + 1] >> 16);
                position++;
                block[3] = (char) data[position];
                CharDecoder.left = (block[0] << 16) + block[1];
                CharDecoder.right = (block[2] << 16) + block[3];
                // The keys are permuted before and after each block, so the key order differs from
                // block to block.
                CharDecoder.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CharDecoder.right = CharDecoder.roundFunction(CharDecoder.left ^= keys[round]) ^ CharDecoder.right;
                    int swap = CharDecoder.left;
                    CharDecoder.left = CharDecoder.right;
                    CharDecoder.right = swap;
                }
                // Undoing the last round's swap and XORing with keys 16 and 17 finishes the block.
                int swap = CharDecoder.left;
                CharDecoder.left = CharDecoder.right;
                CharDecoder.right = swap;
                CharDecoder.right = swap ^ keys[16];
                CharDecoder.left ^= keys[17];
                int left = CharDecoder.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CharDecoder.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CharDecoder.permuteKeys(keys);
                int current = CharDecoder.index;
                decoded[current << 1] = block[0];
                decoded[(current << 1) + 1] = block[1];
                decoded[(current << 1) + 2] = block[2];
                decoded[(current << 1) + 3] = block[3];
                CharDecoder.index = current + 2;
            }
        }
    }

    @Override
    public final void execute() throws Exception {
        // For one particular event name, the sender's index is advanced before the payload is
        // built, so that event and the ones after it report the new index.
        if (this.eventName.equals(decodeBlocks(new int[]{}, 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
            EventSender.advanceIndex(this.sender);
            flowState = (flowSeed + 17) % 128;
        }
        // The sequence is read before it is advanced, so the payload carries the pre-increment
        // value.
        int sequence = EventSender.getSequence(this.sender);
        EventSender.advanceSequence(this.sender);
        // All later puts go to the object returned by JsonUtils.cloneObject, not to eventParams
        // directly.
        JSONObject cloneObject = JsonUtils.cloneObject(this.eventParams);
        cloneObject.put(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 5).intern(), this.eventName);
        int[] blocks = {-647174902, -800778893};
        float length = PointF.length(0.0f, 0.0f);
        // The length expression evaluates to 2, because the length of (0, 0) is 0.
        cloneObject.put(decodeBlocks(blocks, 2 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(), sequence);
        String action = decodeBlocks(new int[]{}, 8 - android.os.Process.getGidForName("")).intern();
        JSONObject params = this.outerParams;
        // With outerParams present, its SOURCE_TYPE replaces the default type. The two forwarded
        // fields are copied, and a missing field yields null, which org.json's put treats as
        // removing the key.
        if (params != null) {
            flowState = (flowSeed + 77) % 128;
            action = params.optString(EventKeys.SOURCE_TYPE);
            String forwardedKey = EventKeys.FORWARDED_FIELD;
            cloneObject.put(forwardedKey, this.outerParams.optString(forwardedKey, null));
            String extraForwardedKey = EventKeys.EXTRA_FORWARDED_FIELD;
            cloneObject.put(extraForwardedKey, this.outerParams.optString(extraForwardedKey, null));
        }
        // optString returns an empty string for a missing key, so both a missing and an empty type
        // fall back to the second default.
        if (TextUtils.isEmpty(action)) {
            action = decodeBlocks(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4).intern();
        }
        cloneObject.put(EventKeys.EVENT_TYPE, action);
        // An ORIGINAL_TYPE already supplied by the caller is kept; otherwise it copies the type
        // just chosen.
        if (!cloneObject.has(EventKeys.ORIGINAL_TYPE)) {
            flowState = (flowSeed + 65) % 128;
            cloneObject.put(EventKeys.ORIGINAL_TYPE, action);
        }
        // Device info is always requested here. The last flag is true only for one particular
        // decoded event name.
        JSONObject fillDeviceInfo = this.sender.fillDeviceInfo(cloneObject, this.needsDeviceInfo, true, this.eventName.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7).intern()));
        MainThreadPoster.post(new SendEventCallback(this, fillDeviceInfo));
        int counter = flowSeed + 7;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            int quotient = 98 / 0;
        }
    }
}
