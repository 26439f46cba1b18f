/*
 * Runs as a retry task that calls SdkCallback.retryLoad on the SDK. If that throws, it logs the
 * throwable with a decoded tag and message, then calls handleLoadFailure. decode XORs a slice of
 * the static encoded table with a key and with counter times multiplier, holding SyncState.lock
 * because the counter is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class SdkCallback$7$3
        extends BaseTask {
    private static int flowSeed = 1;
    private static int flowState;
    private static char[] encoded = {};
    private static long multiplier = 6553798971341015134L;
    private SdkCallback$7 outer;

    public SdkCallback$7$3(SdkCallback$7 outer) {
        this.outer = outer;
    }

    private static String decode(int length, char key, int offset) {
        synchronized (SyncState.lock) {
            char[] result = new char[length];
            SyncState.counter = 0;
            while (SyncState.counter < length) {
                // Each char is encoded[offset+i] XOR (i * multiplier) XOR key, computed as a long
                // and narrowed to its low 16 bits; offset + length must stay within encoded.
                result[SyncState.counter] = ((char) (int) (encoded[offset + SyncState.counter] ^ SyncState.counter * multiplier ^ key));
                SyncState.counter += 1;
            }
            return new String(result);
        }
    }

    @Override
    public final void run() {
        int next = flowSeed + 117;
        flowState = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        try {
            if (branch != 1) {
                SdkCallback.retryLoad(this.outer.this$0);
            } else {
                SdkCallback.retryLoad(this.outer.this$0);
                int quotient = 3 / 0;
            }
            return;
        } catch (Throwable throwable) {
            String tag = decode(9 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (TextUtils.lastIndexOf("", '0') + 1), ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
            int length = -16777185 - Color.rgb(0, 0, 0);
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 56386);
            float minVolume = AudioTrack.getMinVolume();
            // offset is 9 plus the sign of getMinVolume(): 10 if positive, 9 if zero, 8 if
            // negative.
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
            AdQualityLogger.logThrowable(tag, decode(length, key, offset).intern(), throwable);
            // The failure path runs only after the log entry is written.
            SdkCallback.handleLoadFailure(this.outer.this$0);
        }
    }
}
