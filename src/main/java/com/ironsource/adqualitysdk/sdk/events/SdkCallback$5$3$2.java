/*
 * Runs as a task that sends the stored HttpResult to the reporter with a message. The message
 * joins a decoded prefix, the position number, a second decoded piece and the stored message text.
 * decode is a keyed stream decoder that holds SharedState.lock because its loop counter and last
 * char are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class SdkCallback$5$3$2
        extends BaseTask {
    private static int flowSeed;
    private static int xorKeyInt;
    private static int flowState = 1;
    private static char xorKeyChar = '\u56e7';
    private static long xorKeyLong;
    private SdkCallback$5$3 outer;
    private HttpResult val$result;
    private int val$position;
    private String val$message;

    public SdkCallback$5$3$2(SdkCallback$5$3 outer, HttpResult result, int position, String message) {
        this.outer = outer;
        this.val$result = result;
        this.val$position = position;
        this.val$message = message;
    }

    // Stream decoder seeded from two four-char keys.
    private static String decode(int keyOffset, char keyMask, String data, String stateKey, String seedKey) {
        char[] seed = (char[]) null;
        if (seedKey != null) {
            seed = seedKey.toCharArray();
        }
        char[] state = (char[]) null;
        if (stateKey != null) {
            state = stateKey.toCharArray();
        }
        char[] input = (char[]) null;
        if (data != null) {
            input = data.toCharArray();
        }
        char[] output;
        synchronized (SharedState.lock) {
            // Cloning lets the changes below leave the caller's arrays untouched; a null key
            // throws NullPointerException here.
            seed = (char[]) seed.clone();
            state = (char[]) state.clone();
            // Mixing keyMask into seed[0] and keyOffset (narrowed to char) into state[2] lets the
            // same key strings give different streams for different arguments.
            seed[0] = ((char) (keyMask ^ seed[0]));
            state[2] = ((char) (state[2] + (char) keyOffset));
            int length = input.length;
            output = new char[length];
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < length) {
                int position = SharedState.sharedCounter;
                // At position p, the step reads state[(p+2)%4] and writes slot (p+3)%4 of both
                // arrays. For example, p=0 reads state[2] and updates index 3, and p=1 reads
                // state[3] and updates index 0.
                int stateIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                // next is the sum mod 65535, so it fits in a char; since 65535*32718+65535 stays
                // below Integer.MAX_VALUE, the int sum cannot overflow.
                char next = SharedState.sharedChar = ((char) ((seed[position % 4] * 32718 + state[stateIndex]) % 65535));
                // The state slot keeps the quotient by 65535, carrying the high part forward to
                // later positions.
                state[targetIndex] = ((char) ((seed[targetIndex] * 32718 + state[stateIndex]) / 65535));
                seed[targetIndex] = next;
                // seed[targetIndex] now equals next, so each input char is XORed with this step's
                // value and the three static keys.
                output[position] = ((char) (int) (input[position] ^ seed[targetIndex] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar));
                SharedState.sharedCounter = position + 1;
            }
            return new String(output);
        }
    }

    @Override
    public final void run() {
        this.outer.this$1.val$reporter.report(this.val$result, decode(-285629115 - View.getDefaultSize(0, 0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "", "\000\000\000\000", "").intern() + this.val$position + decode(-1036264533 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (View.MeasureSpec.getSize(0) + 39823), "", "\000\000\000\000", "").intern() + this.val$message);
        int next = flowSeed + 19;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }
}
