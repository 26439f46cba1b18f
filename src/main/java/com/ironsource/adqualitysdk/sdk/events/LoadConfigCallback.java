/*
 * Listener that LoadConfigTask registers on Config. On completion it copies Config's handler map
 * into the manager, logs, and calls reportInstalls. That call releases each install whose country
 * now has a handler compatible with the app key.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Map;

final class LoadConfigCallback implements LifecycleCallback {
    /**
     * Must hold at least 18 ints, since the rounds read indices 0 to 15 and the final step reads
     * 16 and 17.
     */
    private static int[] keyInts = {};
    private LoadConfigTask loadTask;

    public LoadConfigCallback(LoadConfigTask loadTask2) {
        this.loadTask = loadTask2;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over 32-bit words.
    private static String decryptInts(int[] data, int length) {
        synchronized (CipherHelper.lock) {
            char[] block = new char[4];
            // Two output chars come from each int, and data is read two ints per pass, so an
            // odd-length data array overruns on the last pass.
            char[] chars1 = new char[data.length << 1];
            // Working on a clone leaves the static keyInts unchanged while it is reversed.
            int[] ints = keyInts.clone();
            CipherHelper.index = 0;

            while (CipherHelper.index < data.length) {
                int base = CipherHelper.index;
                block[0] = (char) (data[base] >> 16);
                block[1] = (char) data[base];
                block[2] = (char) (data[base + 1] >> 16);
                block[3] = (char) data[base + 1];
                CipherHelper.scratchA = (block[0] << 16) + block[1];
                CipherHelper.scratchB = (block[2] << 16) + block[3];
                // The array is reversed before the rounds and again after them, so each block uses
                // reversed key order while the next block starts from the original order.
                CipherHelper.reverse(ints);

                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left word with a round key, feeds it through
                    // transformWord into the right word, then swaps the two.
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA ^= ints[i]) ^ CipherHelper.scratchB;
                    int temp = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = temp;
                }

                // This swap undoes the last round's swap before ints[16] and ints[17] are XORed
                // in.
                int temp = CipherHelper.scratchA;
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = temp ^ ints[16];
                CipherHelper.scratchA ^= ints[17];

                block[0] = (char) (CipherHelper.scratchA >>> 16);
                block[1] = (char) CipherHelper.scratchA;
                block[2] = (char) (CipherHelper.scratchB >>> 16);
                block[3] = (char) CipherHelper.scratchB;
                CipherHelper.reverse(ints);

                chars1[base << 1] = block[0];
                chars1[(base << 1) + 1] = block[1];
                chars1[(base << 1) + 2] = block[2];
                chars1[(base << 1) + 3] = block[3];

                CipherHelper.index = base + 2;
            }
            return new String(chars1, 0, length);
        }
    }

    @Override
    public final void onComplete() {
        AdCampaignManager adCampaignManager = this.loadTask.manager;
        Config config = Config.getInstance();
        Map<String, ConfigItem> handlers = config.getHandlers();

        // Must come before reportInstalls, whose handler check reads this map.
        AdCampaignManager.setHandlers(adCampaignManager, handlers);

        String assertTag = decryptInts(new int[]{}, 16).intern();
        String assertMessage = decryptInts(new int[]{}, 32).intern();

        AppLog.logAssert(assertTag, assertMessage);

        AdCampaignManager.reportInstallsOf(this.loadTask.manager);
    }
}
