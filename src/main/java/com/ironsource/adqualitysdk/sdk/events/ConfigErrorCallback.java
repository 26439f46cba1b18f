/*
 * Turns the two config-loading failure callbacks into init failures on the coordinator's manager.
 * Each failure is reported with NO_NETWORK_CONNECTION or CONFIG_LOAD_TIMEOUT and a message built
 * by decode. Both callbacks also step the two static branch counters, which only choose between
 * equivalent paths and carry no result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConfigErrorCallback implements AppConfig.ErrorCallback {
    // Counters that only drive the opaque branch checks below.
    private static int branchState = 1;
    /**
     * cipherSalt, cipherKey and cipherMask are XORed into every character decode produces, so
     * changing any of them changes every decoded message.
     */
    private static int cipherSalt;
    private static long cipherKey;
    private static char cipherMask = '\u256d';
    private static int branchCounter;
    private InitCoordinator owner;

    // Decodes an encoded string literal with the shared cipher state.
    private static String decode(String paramState, int paramShift, char paramFlip, String paramInput, String paramKey) {
        char[] keyChars = (char[]) (paramKey != null ? paramKey.toCharArray() : paramKey);
        char[] inputChars = (char[]) (paramInput != null ? paramInput.toCharArray() : paramInput);
        char[] stateChars = (char[]) (paramState != null ? paramState.toCharArray() : paramState);
        synchronized (StringCipher.lock) {
            char[] key = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            // The flip and shift arguments change the starting key and state for each call, so the
            // same input with different arguments gives different output.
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

    public ConfigErrorCallback (InitCoordinator paramInitCoordinator) {
        this.owner = paramInitCoordinator;
    }

    @Override
    public final void onNoNetwork(){
        // Example: with branchCounter 0, counter is 103 and branchState becomes 103. Since 103 is
        // odd, the 63 != 94 test takes the first branch; an even counter takes the second.
        int counter = branchCounter + 103;
        branchState = counter % 128;
        SdkInitManager manager;
        ISAdQualityInitError error;
        String message;
        if ((counter % 2 == 0 ? 94 : 63) != 94) {
            manager = this.owner.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decode("\0\0\0\0", -636155784 - TextUtils.lastIndexOf("", '0', 0),
                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                    "",
                    "");
        } else {
            manager = this.owner.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decode("\0\0\0\0", TextUtils.lastIndexOf("", 'V', 0) * -636155784,
                    (char) (ViewConfiguration.getTouchSlop() - 41),
                    "",
                    "");
        }
        // intern hands the manager the canonical copy of the message string.
        SdkInitManager.notifyInitFailed(manager, error, message.intern());
    }

    @Override
    public final void onConfigTimeout() {
        // Example: with branchState 1, counter is 52 and branchCounter becomes 52. Afterwards
        // nextCounter is 135 and branchState becomes 7.
        int counter = branchState + 51;
        branchCounter = counter % 128;
        int parity = counter % 2;
        SdkInitManager.notifyInitFailed(this.owner.manager, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                decode("\0\0\0\0", Color.argb(0, 0, 0, 0) + 2134124782, (char) (KeyEvent.getMaxKeyCode() >> 16),
                "",
                "").intern());
        int nextCounter = branchCounter + 83;
        branchState = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }
}
