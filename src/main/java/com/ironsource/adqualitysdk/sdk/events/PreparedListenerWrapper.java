/*
 * Wraps a MediaPlayer prepared listener so that each prepared event goes first to a
 * PreparedCallback and then to the wrapped listener, if one exists. Errors from the callback are
 * logged through ErrorLogger with decoded strings and do not stop the wrapped listener. decode
 * runs 16 TEA-style rounds per char pair, keyed by four static chars.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    /**
     * One of four static key chars that decode mixes into every round. Changing any of them alters
     * every decoded string.
     */
    private static char key1 = '\ue3cd';
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static char key0 = '\u6d80';
    private static char key2 = '\u4c20';
    private static char key3 = '\u780b';
    private PreparedCallback callback;

    public interface PreparedCallback {
        void onPlayerPrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback) {
        super(onPreparedListener);
        this.callback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int next = branchState + 55;
        branchCounter = next % 128;
        int branch = next % 2 != 0 ? 28 : 31;
        try {
            if (branch != 31) {
                this.callback.onPlayerPrepared(this, mediaPlayer);
                int trap = 2 / 0;
            } else {
                this.callback.onPlayerPrepared(this, mediaPlayer);
            }
        } catch (Throwable throwable) {
            // A callback failure is logged rather than rethrown, so the original listener below
            // still runs.
            ErrorLogger.logError(decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 28).intern(), decode("", Color.blue(0) + 31).intern(), throwable, false);
        }
        // The original listener runs only when one was wrapped; null is allowed.
        if ((getValue() != null ? 90 : 74) != 74) {
            int inner = branchState + 11;
            branchCounter = inner % 128;
            int innerParity = inner % 2;
            getValue().onPrepared(mediaPlayer);
        }
        int after = branchCounter + 111;
        branchState = after % 128;
        int parity = after % 2;
    }

    // TEA-style block decryption, 16 rounds per pair of chars.
    private static String decode(String str, int length) {
        // The output matches the input size and is cut to length at the end. Input is read two
        // chars per block.
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (TeaDecoderState.lock) {
            char[] output = new char[input.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = TeaDecoderState.index;
                if (position >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // sum starts at a fixed value and drops by a constant each round. It is an int,
                // while the block halves are chars that wrap modulo 65536 on each update.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, this subtracts (b0+sum) ^ ((b0<<4)+key2) ^
                    // ((b0>>>5)+key3) from the second half. The next line does the same to the
                    // first half, using key0 and key1.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                int outIndex = TeaDecoderState.index;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                TeaDecoderState.index = outIndex + 2;
            }
        }
    }
}
