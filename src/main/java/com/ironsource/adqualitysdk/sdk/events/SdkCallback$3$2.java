/*
 * Runs as a task that calls SdkCallback.flushPending on the SDK held by its enclosing callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkCallback$3$2
        extends BaseTask {
    private SdkCallback$3 outer;

    public SdkCallback$3$2(SdkCallback$3 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        SdkCallback.flushPending(this.outer.this$0);
    }
}
