/*
 * Runs as a task that hands one JSON event to each listener in the list, calling onEventReceived
 * in the list's iteration order.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class SdkCallback$1
        extends BaseTask {
    private List listeners;
    private JSONObject event;

    public SdkCallback$1(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void run() {
        // Every listener gets the same event object, so changes one listener makes are visible to
        // later ones.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((EventListener) iterator.next()).onEventReceived(this.event);
        }
    }
}
