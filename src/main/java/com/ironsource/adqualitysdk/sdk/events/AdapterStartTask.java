/*
 * Runs one start attempt for a single ad unit, submitted by AdCampaignManager.processCampaign
 * either from the URL-resolve callback (retry false) or from DelayedStartTask (retry true). It
 * returns early when no router was built or the ad unit is already in the manager's ad-unit list.
 * Otherwise it records the payload in the result store and checks the router's SDK version. A
 * passing router starts the adapter and may send the install; a failing one is handed to
 * AdapterFailTask.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class AdapterStartTask extends SafeRunnable {
    private static char keyA = '\u36f2';
    private static char keyB = '\u4e86';
    private static char keyC = '\ue21b';
    private static char keyD = '\u610e';
    private ConfigProvider adUnit;
    private NetworkAdapter adapter;
    private String campaignId;
    private Context context;
    public final AdCampaignManager manager;
    private String placement;
    public final EventRouter router;
    /**
     * True only when the task came from the delayed path; it picks the log suffix and is passed to
     * ResultStorePayloadTask.
     */
    private boolean retry;

    public AdapterStartTask(AdCampaignManager adCampaignManager, EventRouter eventRouter, ConfigProvider configProvider,
                     String str, boolean z, String str2, NetworkAdapter networkAdapter, Context context) {
        this.manager = adCampaignManager;
        this.router = eventRouter;
        this.adUnit = configProvider;
        this.campaignId = str;
        this.retry = z;
        this.placement = str2;
        this.adapter = networkAdapter;
        this.context = context;
    }

    // Decodes an obfuscated string with a 16-round block cipher over character pairs.
    private static String decryptText(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] chars2 = new char[chars.length];

            DecodeState2.index = 0;
            char[] block = new char[2];

            // Each pass reads two chars, so an odd-length input throws
            // ArrayIndexOutOfBoundsException on the last pair.
            while (DecodeState2.index < chars.length) {
                block[0] = chars[DecodeState2.index];
                block[1] = chars[DecodeState2.index + 1];

                // Each of the 16 rounds lowers sum by 40503; the char compound assignments keep
                // only the low 16 bits of each result.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {

                    block[1] -= ((block[0] << 4) + keyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyA);
                    block[0] -= ((block[1] << 4) + keyD) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyC);

                    sum -= 40503;
                }

                chars2[DecodeState2.index] = block[0];
                chars2[DecodeState2.index + 1] = block[1];

                DecodeState2.index += 2;
            }

            // Only the first length chars are returned, so length must not exceed the input
            // length.
            return new String(chars2, 0, length);
        }
    }

    @Override
    public final void run() {
        // The router is null when the resolved URL was null. The list check stops the second of
        // the two delivery paths once the first has added this unit below.
        if (this.router == null || AdCampaignManager.adUnitsOf(this.manager).contains(this.adUnit)) {
            return;
        }

        ResultStore resultStore = AdCampaignManager.reporterOf(this.manager);
        String campaign = this.campaignId;
        EventRouter routerInstance = this.router;
        boolean isRetry = this.retry;

        // Recorded before the eligibility check, so both outcomes leave a payload entry.
        TaskScheduler.dispatch(new ResultStorePayloadTask(resultStore, campaign, routerInstance, isRetry));

        if (AdCampaignManager.isEligibleOf(this.router)) {
            String tag = decryptText("", 16).intern();
            String message = decryptText("", 13).intern()
                    + this.placement
                    + decryptText("", 18).intern();

            if (this.retry) {
                message += decryptText("", 8).intern();
            } else {
                message += decryptText("", 9).intern();
            }

            EventLogger.logEvent(tag, message);

            // The adapter is started before any install is sent.
            this.adapter.start();

            // The install is sent only while SdkInitManager is not ready. The unit is added to the
            // list only when its country has no compatible handler, which blocks later starts for
            // it.
            if (!SdkInitManager.getInstance().isReady()) {
                AdCampaignManager.sendInstallOf(this.manager, this.router, this.placement);

                if (!AdCampaignManager.hasActiveHandlerOf(this.manager, this.router.getCountry())) {
                    AdCampaignManager.adUnitsOf(this.manager).add(this.adUnit);
                }
            }
        } else {
            // AdapterFailTask records the failure, stores an error for the country and notifies
            // the init listener.
            TaskScheduler.dispatch(new AdapterFailTask(this));
        }
    }
}
