/*
 * Delivers a finished batch payload to the listener stored in its SendArrayTask, which creates it
 * and posts it through MainThreadPoster.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class SendArrayCallback extends SafeRunnable {
    private JSONObject callbackParams;
    private SendArrayTask sendArrayTask;

    public SendArrayCallback(SendArrayTask sendArrayTask, JSONObject callbackParams) {
        super();
        this.sendArrayTask = sendArrayTask;
        this.callbackParams = callbackParams;
    }

    @Override
    public final void execute() {
        this.sendArrayTask.superListener.onEventGenerated(this.callbackParams);
    }
}
