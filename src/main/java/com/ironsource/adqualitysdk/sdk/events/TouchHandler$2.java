/*
 * A task that checks a broadcast Intent and, when its action equals a decoded constant, logs and
 * picks one of three TouchHandler state changes to post to the main thread. A true boolean extra
 * stops the handler and clears the pending flag. Otherwise, when TouchHandler.shouldDefer accepts
 * the stored context, it sets the flag and starts the handler. In every other case it clears the
 * flag and stops the handler. Any exception in this path is logged through ErrorLogger and
 * swallowed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class TouchHandler$2 extends BaseTask {
    private static int seedCounter = 1;
    private static int branchCounter;
    private static long decodeKey = 2992668614552439958L;
    private Context context;
    private Intent intent;
    public final TouchHandler touchHandler;

    public TouchHandler$2(TouchHandler touchHandler, Intent intent, Context context) {
        super();
        this.intent = intent;
        this.touchHandler = touchHandler;
        this.context = context;
    }

    // Decodes an XOR-obfuscated string using the class key.
    private static String decodeString(String s, int i) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (XorDecodeState.lock) {
            // prepare builds the working buffer from the key, the input chars and the extra
            // argument; its first four chars serve only as the XOR mask.
            char[] buffer = XorDecodeState.prepare(decodeKey, chars, i);
            XorDecodeState.index = 4;
            while (true) {
                int position = XorDecodeState.index;
                if (position >= buffer.length) {
                    // The first four chars are dropped, so the result is four shorter than the
                    // buffer.
                    return new String(buffer, 4, buffer.length - 4);
                }
                position -= 4;
                XorDecodeState.offset = position;
                int current = XorDecodeState.index;
                // Each char from index 4 on is XORed with the mask char at index mod 4 and with
                // its offset past the mask times the key, cut down to a char.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ XorDecodeState.offset * decodeKey);
                XorDecodeState.index++;
            }
        }
    }

    @Override
    public final void execute() {
        int i = branchCounter + 29;
        seedCounter = i % 128;
        boolean odd = i % 2 != 0;
        try {
            // A null action makes equals throw a NullPointerException, which the catch below logs,
            // so no state change is posted.
            boolean matches = odd
                    ? intent.getAction().equals(decodeString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())
                    : intent.getAction().equals(decodeString("", ViewConfiguration.getMaximumFlingVelocity() % 107).intern());
            if (!matches) {
                return;
            }
            String tag = TouchHandler.tag();
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logAssert(tag, decodeString("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern());
            // A missing extra reads as false and falls through to the shouldDefer check.
            if (intent.getBooleanExtra(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern(), false)) {
                String extraTag = TouchHandler.tag();
                long uptimeMillis = SystemClock.uptimeMillis();
                AdQualityLogger.logAssert(extraTag, decodeString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1).intern());
                // Only the posted task touches the handler, on the main thread; this task returns
                // right after posting.
                MainThreadPoster.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        touchHandler.stop();
                        TouchHandler.setPendingState(touchHandler, false);
                    }
                });
                return;
            }
            // The defer branch sets the pending flag before starting, whereas the other branches
            // clear it around stopping.
            if (TouchHandler.shouldDefer(touchHandler, this.context)) {
                MainThreadPoster.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        TouchHandler.setPendingState(touchHandler, true);
                        touchHandler.start();
                    }
                });
                return;
            }
            MainThreadPoster.post(new BaseTask() {
                @Override
                public final void execute() {
                    TouchHandler.setPendingState(touchHandler, false);
                    touchHandler.stop();
                }
            });
        } catch (Exception e) {
            // The exception is reported and not rethrown, so the task simply ends.
            ErrorLogger.log(TouchHandler.tag(), decodeString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
            return;
        }
        int i2 = branchCounter + 51;
        seedCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
