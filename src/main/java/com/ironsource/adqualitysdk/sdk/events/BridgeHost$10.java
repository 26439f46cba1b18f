/*
 * Turns foreground resume and pause callbacks into bridge events for activities that match the
 * target list. Each callback picks an event suffix and passes it to notifyActivity. notifyActivity
 * checks BridgeHost.isActivityTracked and prefixes the suffix with a decoded constant. It then
 * emits the event at once with the first flag true and schedules BridgeHost_10_1 on the host to
 * emit it again with both flags false. Untracked activities produce no event. String constants go
 * through a block decoder whose working state lives in static fields of BlockDecoder.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class BridgeHost_10 implements ForegroundListener {
    // Obfuscation counters; their parity also selects the branches below.
    private static int counter = 1;
    private static int tempIndex;
    /**
     * Holds the source round keys; decryptString works on a clone, so key preparation during a
     * decode never alters this array.
     */
    private static int[] keys = {};
    public final BridgeHost host;
    /**
     * Passed to BridgeHost.isActivityTracked to decide which activities produce events.
     */
    private List targets;

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decryptString(int[] data, int length) {
        // BlockDecoder keeps position and both half-blocks in static fields, so the whole decode
        // runs under its lock; without it, concurrent decodes would interleave that state.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer is twice the int count; the returned
            // String is cut to the requested length.
            char[] result = new char[data.length << 1];
            int[] roundKeys = keys.clone();
            BlockDecoder.position = 0;
            while (true) {
                int index = BlockDecoder.position;
                if (index >= data.length) {
                    return new String(result, 0, length);
                }
                // Two consecutive ints form one 64-bit block: each int gives a high char (bits 16
                // to 31) and a low char. Example: data[index] = 0x00410042 gives block[0] = 0x41
                // and block[1] = 0x42. An odd data length would make data[index + 1] read past the
                // end.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                BlockDecoder.prepareKeys(roundKeys);
                // Each round XORs left with its round key, feeds it to feistel, XORs that into
                // right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockDecoder.right = BlockDecoder.feistel(BlockDecoder.left ^= roundKeys[round]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                // The final swap is undone, then the halves are whitened with round keys 16 and
                // 17, so roundKeys needs at least 18 entries.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ roundKeys[16];
                BlockDecoder.left ^= roundKeys[17];
                int left = BlockDecoder.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockDecoder.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockDecoder.prepareKeys(roundKeys);
                int offset = BlockDecoder.position;
                // position counts ints consumed, and every int maps to two chars, so the block
                // lands at result[2p] through result[2p + 3]. Example: p = 2 writes indices 4 to
                // 7, and position moves to 4.
                result[offset << 1] = block[0];
                result[(offset << 1) + 1] = block[1];
                result[(offset << 1) + 2] = block[2];
                result[(offset << 1) + 3] = block[3];
                BlockDecoder.position = offset + 2;
            }
        }
    }

    /**
     * Shared by both callbacks. Untracked activities are ignored; tracked ones get the decoded
     * prefix plus the suffix as the event name.
     */
    private void notifyActivity(String event, Activity activity, List<String> targetList) {
        int i = counter + 63;
        tempIndex = i % 128;
        if (BridgeHost.isActivityTracked(activity, targetList)) {
            String eventName = new StringBuilder()
                    .append(decryptString(new int[]{}, View.MeasureSpec.getMode(0) + 17).intern())
                    .append(event).toString();
            // Order matters: the immediate emission with the first flag true happens first, then
            // the same name and activity are queued for the deferred emission with both flags
            // false.
            BridgeHost.emitEvent(this.host, eventName, true, false, Collections.singletonList(activity));
            this.host.schedule(new BridgeHost_10_1(this, eventName, activity));
        }
        int i2 = tempIndex + 103;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i3 = 20 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public BridgeHost_10(BridgeHost host, List targets) {
        this.host = host;
        this.targets = targets;
    }

    @Override
    public final void onResumed(Activity activity) {
        int i = tempIndex + 119;
        counter = i % 128;
        // The parity of the updated counter chooses between two decode lengths for the resume
        // suffix.
        this.notifyActivity(((i % 2 == 0 ? 62 : 1) != 1
                ? decryptString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() + 0) * 72)
                : decryptString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15)).intern(), activity, this.targets);
    }

    @Override
    public final void onPaused(Activity activity) {
        int i = counter + 103;
        tempIndex = i % 128;
        // The parity of the updated counter chooses between two decode lengths for the pause
        // suffix. KeyEvent.getDeadChar(0, 0) is 0, so the first length is 11.
        this.notifyActivity(((i % 2 != 0 ? 0 : 1) != 0
                ? decryptString(new int[]{}, 11 - KeyEvent.getDeadChar(0, 0))
                : decryptString(new int[]{}, KeyEvent.getDeadChar(0, 0) * 78)).intern(), activity, this.targets);
    }
}
