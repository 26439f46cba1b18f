/*
 * Starts the completion chain queued at the end of fetchCampaigns by submitting CompleteStep. The
 * chain runs through CompleteNotify and CompleteNotifyRunner to the caller's runnable.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class CompleteTask extends SafeRunnable {
    public final AdCampaignManager manager;
    public final Runnable runnable;

    public CompleteTask(AdCampaignManager adCampaignManager, Runnable runnable2) {
        this.manager = adCampaignManager;
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        TaskScheduler.submit(new CompleteStep(this));
    }
}
