/*
 * Adds device info to each generated event, then hands the event to sendEvent with a task that
 * flushes pending events.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class SdkCallback$3
        implements EventSource.Callback {
    public final SdkCallback this$0;

    public SdkCallback$3(SdkCallback sdk) {
        this.this$0 = sdk;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        SdkCallback.getDeviceInfo(this.this$0).putDeviceInfo(event);
        SdkCallback.sendEvent(this.this$0, event, new SdkCallback$3$2(this));
    }
}
