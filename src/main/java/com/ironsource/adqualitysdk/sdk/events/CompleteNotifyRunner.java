/*
 * Last step of the completion chain: from the main handler it gives the caller's onComplete to
 * TaskScheduler.scheduleRunnable.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class CompleteNotifyRunner extends SafeRunnable {
    private CompleteNotify notifyTask;

    public CompleteNotifyRunner(CompleteNotify notify) {
        this.notifyTask = notify;
    }

    @Override
    public final void run() {
        TaskScheduler.scheduleRunnable(this.notifyTask.step.task.runnable);
    }
}
