/*
 * Third step of the completion chain: it moves the work onto the core's main handler through
 * CompleteNotifyRunner.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class CompleteNotify extends SafeRunnable {
    public final CompleteStep step;

    public CompleteNotify(CompleteStep step2) {
        this.step = step2;
    }

    @Override
    public final void run() {
        AdCampaignManager.coreOf(this.step.task.manager).getMainHandler().post(new CompleteNotifyRunner(this));
    }
}
