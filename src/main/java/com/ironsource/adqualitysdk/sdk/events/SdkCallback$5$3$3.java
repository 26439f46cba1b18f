/*
 * Runs as a task that calls report on the reporter, reached through outer.this$1, passing the
 * stored HttpResult and endpoint string.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkCallback$5$3$3
        extends BaseTask {
    private SdkCallback$5$3 outer;
    private HttpResult val$result;
    private String val$endPoint;

    public SdkCallback$5$3$3(SdkCallback$5$3 outer, HttpResult result, String endPoint) {
        this.outer = outer;
        this.val$result = result;
        this.val$endPoint = endPoint;
    }

    @Override
    public final void run() {
        this.outer.this$1.val$reporter.report(this.val$result, this.val$endPoint);
    }
}
