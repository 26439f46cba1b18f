/*
 * Second step of the completion chain: it passes control through TaskScheduler.schedule to
 * CompleteNotify.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class CompleteStep extends SafeRunnable {
    public final CompleteTask task;

    public CompleteStep(CompleteTask task2) {
        this.task = task2;
    }

    @Override
    public final void run() {
        TaskScheduler.schedule(new CompleteNotify(this));
    }
}
