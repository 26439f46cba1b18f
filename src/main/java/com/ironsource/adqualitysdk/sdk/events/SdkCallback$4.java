/*
 * Handles uncaught exceptions. It reports the throwable through ErrorReporter with three strings
 * built by decode, shuts the SDK down, and then passes the same thread and throwable to the
 * handler returned by SdkCallback.getDefaultHandler. decode holds DecoderState.lock because its
 * loop index, current char and shift are kept in DecoderState's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class SdkCallback$4
        implements Thread.UncaughtExceptionHandler {
    private static int flowSeed;
    private static int flowState = 1;
    private static int charOffset = 122;
    private SdkCallback val$sdk;

    public SdkCallback$4(SdkCallback sdk) {
        this.val$sdk = sdk;
    }

    // Shifts each char, optionally rotates the result by `shift` and optionally reverses it.
    private static String decode(int shift, int length, String data, boolean reverse, int delta) {
        // With length 0 the loop body never runs, so source is never read.
        char[] source = data != null ? data.toCharArray() : null;
        synchronized (DecoderState.lock) {
            char[] result = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.value = source[DecoderState.index];
                // Each output char is the source char plus delta minus charOffset (122), narrowed
                // to char; for example, source 100 with delta 50 gives 100 + 50 - 122 = 28.
                result[DecoderState.index] = ((char) (DecoderState.value + delta));
                result[DecoderState.index] = ((char) (result[DecoderState.index] - charOffset));
                DecoderState.index += 1;
            }
            if (shift > 0) {
                DecoderState.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by shift: the first shift chars move to the end and the rest move
                // to the front. For example, length 5 with shift 2 turns ABCDE into CDEAB. shift
                // must not exceed length, or the arraycopy bounds go negative.
                System.arraycopy(copy, 0, result, length - DecoderState.shift, DecoderState.shift);
                System.arraycopy(copy, DecoderState.shift, result, 0, length - DecoderState.shift);
            }
            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the result.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = result[length - DecoderState.index - 1];
                    DecoderState.index += 1;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int next = flowSeed + 27;
        flowState = next % 128;
        int parity = next % 2;
        // The shift, length and delta passed to decode come from framework static calls evaluated
        // at run time; each call has reverse set.
        ErrorReporter.reportError(decode((ViewConfiguration.getScrollBarSize() >> 8) + 1, KeyEvent.keyCodeFromString("") + 9,
                        "", true,
                        225 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                decode(TextUtils.indexOf("", "", 0) + 9, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18,
                        "", true,
                        (byte) KeyEvent.getModifierMetaStateMask() + 225).intern(),
                decode(8 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        ExpandableListView.getPackedPositionChild(0L) + 10, "", true,
                        KeyEvent.getDeadChar(0, 0) + 221).intern(), throwable);
        // Shutting down before delegating lets the SDK stop even if the delegated handler never
        // returns.
        this.val$sdk.shutdown();
        // The same thread and throwable are forwarded, so the next handler sees the crash
        // unchanged.
        SdkCallback.getDefaultHandler(this.val$sdk).uncaughtException(thread, throwable);
        int nextExit = flowSeed + 69;
        flowState = nextExit % 128;
        int exitParity = nextExit % 2;
    }
}
