/*
 * Adds device info to each generated event, then sends it through the SDK's sender to an endpoint
 * taken from config. An SdkCallback$5$3 built on this instance handles the outcome; nested tasks
 * reach the reporter through this$1.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SdkCallback$5
        implements EventSource.Callback {
    public final SdkCallback this$0;
    public final JSONArray val$events;
    public final List val$listeners;
    public final Reporter val$reporter;

    public SdkCallback$5(SdkCallback sdk, JSONArray events, List listeners, Reporter reporter) {
        this.this$0 = sdk;
        this.val$events = events;
        this.val$listeners = listeners;
        this.val$reporter = reporter;
    }

    @Override
    public void onEventGenerated(final JSONObject event) {
        SdkCallback.getDeviceInfo(this.this$0).putDeviceInfo(event);
        // The endpoint is read afresh for each event: getEndpointKey names the config entry and
        // getConfig supplies its value.
        SdkCallback.getSender(this.this$0).send(SdkCallback.getConfig(this.this$0).getValue(SdkCallback.getEndpointKey(this.this$0)), event, new SdkCallback$5$3(this));
    }
}
