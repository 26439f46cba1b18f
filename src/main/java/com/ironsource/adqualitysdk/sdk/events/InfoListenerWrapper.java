/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event is passed to an InfoHandler and then
 * to the wrapped listener, whose boolean becomes onInfo's result. The handler's own boolean is
 * discarded. Exceptions from the handler are caught and logged through ErrorLogger with strings
 * built by decodeText, which works on the static indices in CharShuffler under CharShuffler.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener>
                                   implements MediaPlayer.OnInfoListener {

    private static long key = 4084650619310143876L;

    private InfoHandler handler;

    private static int cursor = 1, counter = 0;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener original, InfoHandler handler) {
        super(original);
        this.handler = handler;
    }

    // Unshuffles the input and strips the 4-char key prefix after XOR decoding.
    private static String decodeText(String str, int seed) {
        // A null input is passed on to CharShuffler.partition as a null array.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] chars = CharShuffler.partition(key, charArray, seed);
            // The first four characters of the reordered array act as a repeating mask: index 4 is
            // XORed with chars[0] and 0 * key, and index 5 with chars[1] and 1 * key.
            CharShuffler.secondIndex = 4;
            while (CharShuffler.secondIndex < chars.length) {
                CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                chars[CharShuffler.secondIndex] = (char) (((long) CharShuffler.firstIndex) * key ^
                        (chars[CharShuffler.secondIndex] ^ chars[CharShuffler.secondIndex % 4]));
                CharShuffler.secondIndex++;
            }
            // The reordered array must hold at least four characters, or the String constructor
            // throws on the negative length.
            return new String(chars, 4, chars.length - 4);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        int next = counter + 19;
        cursor = next % 128;
        try {
            if (next % 2 == 0) {
                handler.handleInfo(this, mp, what, extra);
                int fault = 85 / 0;
            } else {
                handler.handleInfo(this, mp, what, extra);
            }
        } catch (Throwable e) {
            // Both decoded strings are built only when the handler fails; logging here lets the
            // wrapped listener still run.
            ErrorLogger.log(decodeText("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), decodeText("", -1-ExpandableListView.getPackedPositionChild(0L)).intern(), e, false);
        }
        // With no wrapped listener the event is reported as not handled.
        if (getValue() == null) {
            return false;
        }
        // Only the wrapped listener's verdict is returned to MediaPlayer; anything the handler
        // returned was dropped above.
        boolean onInfo = getValue().onInfo(mp, what, extra);
        int after = cursor + 11;
        counter = after % 128;
        if (after % 2 != 0) {
            int fault = 12 / 0;
        }
        return onInfo;
    }

    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper self, MediaPlayer mp, int what, int extra);
    }
}
