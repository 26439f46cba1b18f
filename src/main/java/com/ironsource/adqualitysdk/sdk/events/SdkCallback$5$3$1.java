/*
 * Runs as a task that passes the stored HttpResult to handleResult on the reporter, reached
 * through outer.this$1.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkCallback$5$3$1
        extends BaseTask {
    private SdkCallback$5$3 outer;
    private HttpResult val$result;

    public SdkCallback$5$3$1(SdkCallback$5$3 outer, HttpResult result) {
        this.outer = outer;
        this.val$result = result;
    }

    @Override
    public final void run() {
        this.outer.this$1.val$reporter.handleResult(this.val$result);
    }
}
