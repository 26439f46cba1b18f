/*
 * Wraps a View.OnClickListener so that each click goes first to a ClickHandler and then to the
 * wrapped listener held by ValueHolder. A Throwable from the handler is caught and logged through
 * ErrorLogger with two strings rebuilt by decodeText, and the wrapped listener is still called
 * afterwards.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener>
                                  implements View.OnClickListener {

    public interface ClickHandler {
        /**
         * Receives this wrapper and the clicked view; it returns nothing, so it cannot stop the
         * click from reaching the wrapped listener.
         */
        void handleClick(ClickListenerWrapper self, View v);
    }

    private static char[] table = {};

    private static long key = 654842208304679603L;

    private static int cursor = 1, counter = 0;

    private ClickHandler handler;

    /**
     * The original listener may be null, and then a click only reaches the handler; a null handler
     * causes an exception in onClick, which is caught and logged.
     */
    public ClickListenerWrapper(View.OnClickListener original, ClickHandler handler) {
        super(original);
        this.handler = handler;
    }

    // Rebuilds a string by XORing a slice of the table with a position-dependent key.
    private static String decodeText(int length, char mask, int start) {
        // SyncState.count is a static index shared by every decoder that uses SyncState, so the
        // lock keeps two concurrent decodes from advancing each other's position.
        synchronized (SyncState.lock) {
            char[] chars = new char[length];
            SyncState.count = 0;
            while (SyncState.count < length) {
                int index = SyncState.count;
                // start + length must not exceed table.length; the long product index * key is cut
                // to its low 16 bits by the char cast.
                chars[index] = (char) (table[start + index] ^ index * key ^ mask);
                SyncState.count = index + 1;
            }
            return new String(chars);
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            handler.handleClick(this, v);
        } catch (Throwable e) {
            // Logging sits inside the catch, so a failing handler is recorded but does not prevent
            // the wrapped listener from running below.
            ErrorLogger.log(decodeText(ExpandableListView.getPackedPositionGroup(0L) + 24, (char) (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getWindowTouchSlop() >> 8).intern(), decodeText(TextUtils.indexOf("", '0', 0, 0) + 29, (char) (39390 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), View.MeasureSpec.getSize(0) + 24).intern(), e, false);
        }
        if (getValue() != null) {
            int next = counter + 9;
            cursor = next % 128;
            if (next % 2 != 0) {
                getValue().onClick(v);
            } else {
                getValue().onClick(v);
                int fault = 29 / 0;
            }
        }
        cursor = (counter + 9) % 128;
    }
}
