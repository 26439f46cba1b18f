/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that each seek-complete callback goes to a
 * SeekCompleteHandler and then, if one is present, to the wrapped listener. A Throwable from the
 * handler is caught and logged through ErrorLogger with two strings from decodeText. That decoder
 * XORs slices of table and shares SyncState.lock and SyncState.count with the click wrapper's
 * decoder, so their decodes never interleave.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener>
                                        implements MediaPlayer.OnSeekCompleteListener {

    public interface SeekCompleteHandler {
        /**
         * Returns nothing; the handler observes the seek but cannot change what the wrapped
         * listener receives.
         */
        void handleSeekComplete(SeekCompleteListenerWrapper self, MediaPlayer mp);
    }

    private static char[] table = {};

    private static long key = 9097159996402855343L;

    private static int cursor = 1, counter = 0;

    private SeekCompleteHandler handler;

    /**
     * A null original means seek events reach only the handler.
     */
    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener original, SeekCompleteHandler handler) {
        super(original);
        this.handler = handler;
    }

    // Rebuilds a string by XORing a slice of the table with a position-dependent key.
    private static String decodeText(int length, char mask, int start) {
        // The shared SyncState.count index must not be advanced by another thread mid-decode, so
        // the whole loop runs under the lock.
        synchronized (SyncState.lock) {
            char[] chars = new char[length];
            SyncState.count = 0;
            while (SyncState.count < length) {
                int index = SyncState.count;
                // Requires start + length to be no greater than table.length; the XOR with index *
                // key is truncated to 16 bits by the cast.
                chars[index] = (char) (table[start + index] ^ index * key ^ mask);
                SyncState.count = index + 1;
            }
            return new String(chars);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            handler.handleSeekComplete(this, mp);
        } catch (Throwable e) {
            // The tag is decoded first and passed as the first argument of ErrorLogger.log,
            // followed by the message, the throwable and false.
            String tag = decodeText(31 + (ViewConfiguration.getTouchSlop()>>8), (char) (25004+ Drawable.resolveOpacity(0, 0)), TextUtils.indexOf("", "", 0, 0)
                    ).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // The nested comparison turns the float into -1, 0 or 1, and that sign is subtracted
            // from 35 to get the message length.
            ErrorLogger.log(tag, decodeText(35 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), (char) (ViewConfiguration.getKeyRepeatTimeout()>>16), 31 + (android.os.Process.myPid()>>22)).intern(), e, false);
        }
        // The wrapped listener is called outside the try, so its own exceptions are not caught
        // here.
        if (getValue() != null) {
            cursor = (counter + 85) % 128;
            getValue().onSeekComplete(mp);
        }
        int next = counter + 23;
        cursor = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }
}
