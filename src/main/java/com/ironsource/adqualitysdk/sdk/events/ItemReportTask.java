/*
 * Releases one tracker; reportInstalls posts it to the main handler and then drops that tracker
 * from its install list.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ItemReportTask extends SafeRunnable {
    private Tracker tracker;

    public ItemReportTask(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        this.tracker.release();
    }
}
