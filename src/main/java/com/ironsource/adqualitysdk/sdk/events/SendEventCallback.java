/*
 * Hands a finished single-event payload to the listener stored in the SendEventTask that posted
 * it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class SendEventCallback extends SafeRunnable {
    private JSONObject callbackParams;
    private SendEventTask outerTask;

    public SendEventCallback(SendEventTask sendEventTask, JSONObject callbackParams) {
        super();
        this.outerTask = sendEventTask;
        this.callbackParams = callbackParams;
    }

    @Override
    public final void execute() {
        this.outerTask.outerListener.onEventGenerated(this.callbackParams);
    }
}
