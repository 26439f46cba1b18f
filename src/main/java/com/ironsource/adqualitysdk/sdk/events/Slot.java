/*
 * Pairs a name with an integer version and is created only through create, which returns null
 * unless SdkInitManager reports the SDK as initialized. toString joins the name, a string from
 * decryptString and the version. decryptString shifts every char by delta minus sKey, can rotate
 * the result left and can reverse it, working in static DecoderState fields under
 * DecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class Slot {
    private static int sKey = 93;

    private static int sSeed = 1;

    private static int sCounter;

    private int mVersion;
    private String mName;

    /**
     * Private, so every instance comes through create and its initialization check.
     */
    private Slot(String name, int version) {
        mName = name;
        mVersion = version;
    }

    public static Slot create(String name, int version) {
        int next = sSeed + 95;
        sCounter = next % 128;
        if (next % 2 != 0) {
            boolean initialized = SdkInitManager.getInstance().isInitialized();
            int trap = 67 / 0;
            if (!initialized) {
                return null;
            }
        } else if (!SdkInitManager.getInstance().isInitialized()) {
            return null;
        }

        // Nothing is cached here, so each successful call builds a new Slot.
        Slot slot = new Slot(name, version);

        int after = sSeed + 5;
        sCounter = after % 128;
        if (after % 2 == 0) {
            return slot;
        }
        throw null;
    }

    @Override public final String toString() {
        final String text = new StringBuilder().append(mName)
                .append(decryptString(TextUtils.getCapsMode("", 0, 0) + 1, false,
                        1 - (ViewConfiguration.getEdgeSlop() >> 16), 151 - Color.alpha(0), "").intern())
                .append(mVersion).toString();

        int next = sCounter + 67;
        sSeed = next % 128;
        if (next % 2 != 0) {
            return text;
        }
        int trap = 80 / 0;
        return text;
    }

    // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses.
    private static String decryptString(int shift, boolean flip, int lengthLeft, int delta, String str) {
        final char[] input = (str == null ? null : str.toCharArray());
        synchronized (DecoderState.lock) {
            char[] lead = new char[lengthLeft];
            DecoderState.index = 0;

            // input needs at least lengthLeft chars. Each char gains delta and loses sKey with
            // 16-bit wraparound; for example, char 100 with delta 151 and sKey 93 becomes 158.
            while (DecoderState.index < lengthLeft) {
                DecoderState.current = input[DecoderState.index];
                lead[DecoderState.index] = (char) (DecoderState.current + delta);
                lead[DecoderState.index] -= sKey;

                DecoderState.index++;
            }

            // Rotates left by shift, moving the first shift chars to the end: "abcde" with shift 2
            // becomes "cdeab". shift must not exceed lengthLeft.
            if (shift > 0) {
                DecoderState.shift = shift;
                char[] temp = new char[lengthLeft];

                System.arraycopy(lead, 0, temp, 0, lengthLeft);
                System.arraycopy(temp, 0, lead, lengthLeft - DecoderState.shift, DecoderState.shift);

                int remaining = lengthLeft - DecoderState.shift;
                System.arraycopy(temp, DecoderState.shift, lead, 0, remaining);
            }

            // reverse if needed
            if (flip) {
                // A separate array is needed because reversing in place while reading from lead
                // would overwrite chars not yet read.
                char[] temp = new char[lengthLeft];
                DecoderState.index = 0;

                while (DecoderState.index < lengthLeft) {
                    temp[DecoderState.index] = lead[(lengthLeft - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                lead = temp;
            }
            return new String(lead);
        }
    }

    /**
     * The +21 write is overwritten, so sSeed ends at (sCounter + 73) % 128 and sCounter is left
     * unchanged.
     */
    public final int getVersion() {
        int counter = sCounter;
        sSeed = (counter + 21) % 128;
        int version = this.mVersion;
        sSeed = (counter + 73) % 128;
        return version;
    }
}
