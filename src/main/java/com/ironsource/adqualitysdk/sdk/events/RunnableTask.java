/*
 * Wraps a plain Runnable as a SafeRunnable so initialize can dispatch onComplete when startup has
 * already begun.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class RunnableTask extends SafeRunnable {
    private Runnable runnable;

    public RunnableTask(Runnable r) {
        this.runnable = r;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
