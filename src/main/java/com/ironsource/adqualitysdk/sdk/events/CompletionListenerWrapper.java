/*
 * Wraps a MediaPlayer completion listener so that each completion event goes first to a
 * CompletionCallback and then to the wrapped listener. onCompletion writes a debug log line and
 * reports the finished video to CreativeInfoManager. It then hands off to dispatchCompletion. The
 * wrapped listener comes from ValueHolder and may be null, in which case only the callback runs.
 * decode turns an int array into a string, two chars per int, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    /**
     * These static step counters are shared by all instances and threads. Each call advances one
     * from the other, modulo 128.
     */
    private static int branchCounter = 0;
    private static int[] keySchedule = {};
    private static int branchState = 1;
    /**
     * Receives each completion before the wrapped listener does. It is set once, in the
     * constructor.
     */
    private CompletionCallback callback;

    public interface CompletionCallback {
        void onPlayerCompleted(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionCallback completionCallback) {
        super(onCompletionListener);
        this.callback = completionCallback;
    }

    public void dispatchCompletion(MediaPlayer mediaPlayer) {
        try {
            this.callback.onPlayerCompleted(this, mediaPlayer);
        } catch (Throwable throwable) {
            // A failure in the callback is logged and swallowed, so the wrapped listener below is
            // still notified.
            ErrorLogger.logError(decode(new int[]{}, Color.rgb(0, 0, 0) + 16777245).intern(), decode(new int[]{}, android.os.Process.getGidForName("") + 34).intern(), throwable, false);
        }
        // The original listener is called after the callback, so it still sees completion even if
        // the callback threw.
        if (getValue() != null) {
            int next = branchState + 63;
            branchCounter = next % 128;
            if ((next % 2 != 0 ? 32 : 7) == 32) {
                getValue().onCompletion(mediaPlayer);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            getValue().onCompletion(mediaPlayer);
        }
        int after = branchCounter + 27;
        branchState = after % 128;
        if ((after % 2 == 0 ? 17 : 52) != 17) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Logger.d("IronSource|SafeDK: Execution> Lcom/ironsource/adqualitysdk/sdk/i/gt;->onCompletion(Landroid/media/MediaPlayer;)V");
        // The report happens before dispatch, so the creative tracker records completion even if
        // the callback or listener fails later.
        CreativeInfoManager.onVideoCompleted("com.supersonicads", mediaPlayer);
        dispatchCompletion(mediaPlayer);
    }

    // Feistel-network decryption, 16 rounds per 64-bit block.
    private static String decode(int[] encoded, int length) {
        // The lock guards FeistelState's static fields, which hold the working halves and the
        // index. Without it, two concurrent decodes would overwrite each other's block.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so output is twice the array length. The result is then
            // cut to length.
            char[] output = new char[encoded.length << 1];
            // Cloning keeps the static key schedule unchanged while reverseKeys works on the copy,
            // once before and once after each block.
            int[] keys = (int[]) keySchedule.clone();
            FeistelState.index = 0;
            while (true) {
                int position = FeistelState.index;
                if (position >= encoded.length) {
                    return new String(output, 0, length);
                }
                // Two consecutive ints form one block: the high and low 16 bits of each become
                // four chars, packed into the left and right halves.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                block[3] = (char) encoded[position];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.reverseKeys(keys);
                // Each round XORs the round key into left, mixes left into right through
                // roundFunction, and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= keys[round])
                            ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // Undoes the last round's swap, then XORs the right half with key 16 and the left
                // half with key 17.
                int last = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = last;
                FeistelState.right = last ^ keys[16];
                FeistelState.left ^= keys[17];
                int rightHalf = FeistelState.right;
                int leftHalf = FeistelState.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightWord = FeistelState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                FeistelState.reverseKeys(keys);
                // The index advances by two ints per block, so the block read at index 2 lands in
                // output chars 4 through 7.
                int outIndex = FeistelState.index;
                output[outIndex << 1] = block[0];
                output[(outIndex << 1) + 1] = block[1];
                output[(outIndex << 1) + 2] = block[2];
                output[(outIndex << 1) + 3] = block[3];
                FeistelState.index = outIndex + 2;
            }
        }
    }
}
