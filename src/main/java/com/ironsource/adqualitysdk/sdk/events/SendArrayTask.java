/*
 * Turns a JSON array of events into one batch payload on the EventSender handler thread. execute
 * asks the sender for the common fields without device info, attaches the array under a key
 * produced by decodeXor, and posts a SendArrayCallback carrying the result. decodeXor keeps its
 * loop state in LookupState statics, so it holds that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendArrayTask extends SafeRunnable {
    // Opaque counters updated along the call paths
    private static int flowState;
    private static int flowCounter = 1;
    private static long xorKey = -7003600538019689214L;

    private JSONArray eventsArray;
    private EventSender sender;
    private boolean sendDeviceInfo;
    public final EventSender.EventListener superListener;

    public SendArrayTask(EventSender eventSender, boolean sendDeviceInfo, JSONArray eventsArray, EventSender.EventListener listener) {
        super();
        this.sender = eventSender;
        this.sendDeviceInfo = sendDeviceInfo;
        this.eventsArray = eventsArray;
        this.superListener = listener;
    }

    // Decodes a string by XOR-ing each character with a position-dependent key
    private static String decodeXor(String encoded, int key) {
        // Each character is XORed with key times its position and with the low 16 bits of xorKey.
        // The LookupState fields are shared, which is why the lock is needed.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (LookupState.LOCK) {
            LookupState.key = key;
            char[] decoded = new char[chars.length];
            LookupState.index = 0;
            while (LookupState.index < chars.length) {
                decoded[LookupState.index] = (char) (chars[LookupState.index] ^ (LookupState.key * LookupState.index) ^ xorKey);
                LookupState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final void execute() throws Exception {
        flowCounter = (flowState + 89) % 128;
        // A null event and includeDeviceInfo false mean the payload starts from the sender's
        // common fields only.
        JSONObject fillDeviceInfo = this.sender.fillDeviceInfo(null, this.sendDeviceInfo, false, false);
        try {
            fillDeviceInfo.put(decodeXor("", 45232 - TextUtils.indexOf("", '0', 0)).intern(), this.eventsArray);
        } catch (JSONException e) {
            AdQualityLogger.logErrorThrowable(decodeXor("", TextUtils.lastIndexOf("", '0', 0, 0) + 52122).intern(), decodeXor("", -16772037 - Color.rgb(0, 0, 0)).intern(), e);
        }
        MainThreadPoster.post(new SendArrayCallback(this, fillDeviceInfo));
        int counter = flowCounter + 115;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }
}
