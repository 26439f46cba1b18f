/*
 * Decides the init outcome when the timeout armed by AdCampaignManager.initialize fires through
 * InitTask. If the manager's result store exists and reports ready, the listener gets success;
 * otherwise it gets CONNECTOR_LOAD_TIMEOUT with a message.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitFailTask extends SafeRunnable {
    private static long xorKey = -1127749793285822986L;
    private InitTask initTask;

    public InitFailTask(InitTask initTask2) {
        this.initTask = initTask2;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decryptText(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            XorCipherState.pendingCount = i;
            char[] cArr = new char[chars.length];
            XorCipherState.retryCount = 0;
            while (XorCipherState.retryCount < chars.length) {
                // Each char is XORed with pendingCount times its index and with xorKey; the cast
                // keeps only the low 16 bits.
                cArr[XorCipherState.retryCount] = (char) ((int) ((XorCipherState.pendingCount * XorCipherState.retryCount) ^ ((long) chars[XorCipherState.retryCount]) ^ xorKey));
                XorCipherState.retryCount++;
            }
            return new String(cArr);
        }
    }

    @Override
    public final void run() {
        // release() sets the reporter to null, so the null check avoids a NullPointerException and
        // a released manager reports the timeout failure.
        if (AdCampaignManager.reporterOf(this.initTask.manager) != null && AdCampaignManager.reporterOf(this.initTask.manager).isReady()) {
            this.initTask.manager.getInitListener().adQualitySdkInitSuccess();
            return;
        }
        this.initTask.manager.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, decryptText("", 45631).intern());
    }
}
