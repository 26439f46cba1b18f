/*
 * Timeout task that initialize schedules after Config's timeout; it only dispatches InitFailTask,
 * which chooses success or failure.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class InitTask extends SafeRunnable {
    public final AdCampaignManager manager;

    public InitTask(AdCampaignManager adCampaignManager) {
        this.manager = adCampaignManager;
    }

    @Override
    public final void run() {
        TaskScheduler.dispatch(new InitFailTask(this));
    }
}
