/*
 * Runs in the background, reading an int from the loader's storage under a key built by
 * DataLoader.keyFor, and posts that int to the listener's onLoaded on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class LoadTask extends BaseTask {
    private static int stateCounter = 1;
    private static int stateIndex;
    private static long cipherKey = -6502738743368897980L;
    private DataLoader loader;
    public final DataLoader.LoadListener listener;

    public LoadTask(DataLoader loader, DataLoader.LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // The read happens here on the background thread. Only the int is captured for the
        // main-thread task.
        final int i = DataLoader.storage(this.loader).getInt(DataLoader.keyFor(this.loader, decode("", View.combineMeasuredStates(0, 0)).intern()));
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void execute() {
                LoadTask.this.listener.onLoaded(i);
            }
        });
        int i2 = stateIndex + 51;
        stateCounter = i2 % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        // Holds KeyStreamCipher.lock because position and offset are shared static fields.
        synchronized (KeyStreamCipher.lock) {
            char[] out = KeyStreamCipher.expand(cipherKey, chars, i);
            KeyStreamCipher.position = 4;
            // The first four chars act as the key. Each later char is XORed with key char p % 4
            // and with (p - 4) * cipherKey, keeping the low 16 bits.
            while (KeyStreamCipher.position < out.length) {
                KeyStreamCipher.offset = KeyStreamCipher.position - 4;
                int p = KeyStreamCipher.position;
                out[p] = (char) (out[p] ^ out[p % 4] ^ KeyStreamCipher.offset * cipherKey);
                KeyStreamCipher.position++;
            }
            // The four key chars are left out of the returned string.
            return new String(out, 4, out.length - 4);
        }
    }
}
