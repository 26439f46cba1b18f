/*
 * Runs a handler callback as a task: run hands the stored HttpResult, unchecked and possibly null,
 * straight to onResponse.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SendTask extends SafeTask {
    private ResponseHandler mHandler;
    private HttpResult mResponse;

    public SendTask(ResponseHandler responseHandler, HttpResult httpResult) {
        this.mHandler = responseHandler;
        this.mResponse = httpResult;
    }

    @Override
    public final void run() throws Exception {
        this.mHandler.onResponse(this.mResponse);
    }
}
