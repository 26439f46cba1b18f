/*
 * Starts an asynchronous config read from the manager's config store, using a key built by decode
 * and a ConfigLoaderCallback that receives this loader. The four public final fields are fixed at
 * construction and can be reached through the reference the callback is given.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

final class ConfigLoader extends BaseTask {
    /**
     * Combined by XOR, with cipherKey and cipherMask, into every character decode produces.
     */
    private static int cipherSalt;
    // Counters that only drive the opaque branch check in loadConfig.
    private static int branchCounter;
    private static int branchState = 1;
    private static char cipherMask = '\u4cf3';
    private static long cipherKey;
    public final boolean enabled;
    public final String key;
    public final boolean retry;
    public final SdkInitManager manager;

    // Decodes an encoded string literal with the shared cipher state.
    private static String decode(String paramKey, String paramState, char paramFlip, int paramShift, String paramInput) {
        char[] inputChars = (char[]) (paramInput != null ? paramInput.toCharArray() : paramInput);
        char[] stateChars = (char[]) (paramState != null ? paramState.toCharArray() : paramState);
        char[] keyChars = (char[]) (paramKey != null ? paramKey.toCharArray() : paramKey);
        synchronized (StringCipher.lock) {
            char[] key = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            key[0] = (char) (paramFlip ^ key[0]);
            state[2] += (char) paramShift;
            int length = inputChars.length;
            char[] result = new char[length];
            StringCipher.position = 0;
            while (true) {
                int pos = StringCipher.position;
                if (pos >= length) {
                    return new String(result);
                }
                int next = (pos + 2) % 4;
                int last = (pos + 3) % 4;
                char mixed = StringCipher.current = (char) ((key[pos % 4] * 32718 + state[next]) % 65535);
                state[last] = (char) ((key[last] * 32718 + state[next]) / 65535);
                key[last] = mixed;
                int index = StringCipher.position;
                result[index] = (char) (int) (inputChars[index] ^ key[last] ^ cipherKey ^ cipherSalt ^ cipherMask);
                StringCipher.position = index + 1;
            }
        }
    }

    /**
     * Stores the four arguments as they are, with no checks.
     */
    public ConfigLoader(SdkInitManager paramSdkInitManager, boolean paramBoolean1, String paramString, boolean paramBoolean2) {
        this.manager = paramSdkInitManager;
        this.enabled = paramBoolean1;
        this.key = paramString;
        this.retry = paramBoolean2;
    }

    @Override
    public final void loadConfig() {
        // The read is asynchronous, so loadConfig returns before the config arrives, and the
        // result comes back only through ConfigLoaderCallback.
        SdkInitManager.getConfigStore(this.manager)
                .getAsync(decode("", "\0\0\0\0", (char) (TextUtils.getTrimmedLength("") + 11352),
                TextUtils.indexOf("", "", 0, 0),
                "").intern(),
                new ConfigLoaderCallback(this));
        // Example: with branchCounter 0, counter is 69, which is odd, so 75 != 35 holds and the
        // method returns.
        int counter = branchCounter + 69;
        branchState = counter % 128;
        if ((counter % 2 == 0 ? 35 : 75) != 35) {
            return;
        }
        try {
            int unused = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
