/*
 * Wraps a View.OnTouchListener so that each touch event goes to a TouchHandler and then to the
 * wrapped listener, whose boolean is returned. The handler's boolean is discarded, and with no
 * wrapped listener onTouch returns false, so the view treats the event as not consumed. Handler
 * failures are logged through ErrorLogger with text from decodeText. That decoder maps character
 * pairs through table, read as a grid with modulus rows and modulus columns, and keeps its working
 * values in static CharCipher fields guarded by CharCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener>
                                 implements View.OnTouchListener {

    /**
     * Read as a grid with modulus columns, so a character at row r and column c is found at index
     * r * modulus + c, and every such index must fall inside the array.
     */
    private static char[] table = {};

    /**
     * Sets the grid side; with 5, a character value of 12 sits at row 2, column 2.
     */
    private static char modulus = 5;

    private static int cursor = 1, counter = 0;

    private TouchHandler handler;

    public TouchListenerWrapper(View.OnTouchListener original, TouchHandler handler) {
        super(original);
        this.handler = handler;
    }

    // Decodes character pairs using a square lookup table (digraph substitution).
    private static String decodeText(byte delta, int size, String str) {
        // The source must hold at least size characters; a null string leaves source null, and any
        // non-empty size then fails on the first read.
        char[] source = str != null ? str.toCharArray() : null;
        String decoded;
        synchronized (CharCipher.lock) {
            char[] alphabet = table;
            char mod = modulus;
            char[] result = new char[size];
            int length = result.length;
            // An odd size decodes its last character alone by subtracting delta, so the pair loop
            // sees an even count; for size 5, index 4 is handled here and pairs (0,1) and (2,3)
            // follow.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - delta);
            }
            if (length > 1) {
                // CharCipher's cursor and char fields are static and shared, which is why the loop
                // runs only while CharCipher.lock is held.
                CharCipher.cursor = 0;
                while (CharCipher.cursor < length) {
                    CharCipher.charA = source[CharCipher.cursor];
                    CharCipher.charB = source[CharCipher.cursor + 1];
                    // A pair of identical characters cannot form a grid rectangle, so both are
                    // just shifted down by delta.
                    if (CharCipher.charA == CharCipher.charB) {
                        result[CharCipher.cursor] = (char) (CharCipher.charA - delta);
                        result[CharCipher.cursor + 1] = (char) (CharCipher.charB - delta);
                    } else {
                        CharCipher.rowA = CharCipher.charA / mod;
                        CharCipher.colA = CharCipher.charA % mod;
                        CharCipher.rowB = CharCipher.charB / mod;
                        CharCipher.colB = CharCipher.charB % mod;
                        // In a shared column each character moves up one row; adding mod before
                        // subtracting 1 keeps the value non-negative, so with mod 5 row 0 wraps to
                        // 4 and row 3 becomes 2.
                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = ((CharCipher.rowA + mod) - 1) % mod;
                            CharCipher.rowB = ((CharCipher.rowB + mod) - 1) % mod;
                            result[CharCipher.cursor] = alphabet[(CharCipher.rowA * mod) + CharCipher.colA];
                            result[CharCipher.cursor + 1] = alphabet[(CharCipher.rowB * mod) + CharCipher.colB];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = ((CharCipher.colA + mod) - 1) % mod;
                            CharCipher.colB = ((CharCipher.colB + mod) - 1) % mod;
                            result[CharCipher.cursor] = alphabet[(CharCipher.rowA * mod) + CharCipher.colA];
                            result[CharCipher.cursor + 1] = alphabet[(CharCipher.rowB * mod) + CharCipher.colB];
                        } else {
                            result[CharCipher.cursor] = alphabet[(CharCipher.rowA * mod) + CharCipher.colB];
                            result[CharCipher.cursor + 1] = alphabet[(CharCipher.rowB * mod) + CharCipher.colA];
                        }
                    }
                    CharCipher.cursor += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int next = counter + 7;
        cursor = next % 128;
        try {
            if (next % 2 == 0) {
                handler.handleTouch(this, v, event);
                int fault = 90 / 0;
            } else {
                handler.handleTouch(this, v, event);
            }
            cursor = (counter + 29) % 128;
        } catch (Throwable e) {
            // The tag and the message are decoded only when the handler throws; each length comes
            // from the size argument, and delta shifts the lone or doubled characters.
            String tag = decodeText((byte) (69 - ExpandableListView.getPackedPositionChild(0L)), 24 - (ViewConfiguration.getFadingEdgeLength()>>16), "").intern();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger.log(tag, decodeText((byte) (Long.signum(cpuTime) + 53), 28 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), "").intern(), e, false);
        }
        // Without a wrapped listener the event is reported as not consumed.
        if (getValue() == null) {
            return false;
        }
        // Called outside the try, so an exception from the wrapped listener propagates to the
        // view.
        return getValue().onTouch(v, event);
    }

    public interface TouchHandler {
        /**
         * The returned boolean is ignored by onTouch; only the wrapped listener decides whether
         * the event is consumed.
         */
        boolean handleTouch(TouchListenerWrapper self, View v, MotionEvent event);
    }
}
