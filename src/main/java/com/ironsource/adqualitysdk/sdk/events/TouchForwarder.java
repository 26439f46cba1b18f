/*
 * Wraps a touch handler so that each touch is posted to the bridge host and replayed on the
 * delegate with the same wrapper, view and event. setTouchListenerFor installs it unless its flag
 * at index 2 is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements TouchListenerWrapper.ClickHandler {
    private BridgeHost host;
    public final TouchListenerWrapper.ClickHandler val$listener;

    public TouchForwarder(BridgeHost host, TouchListenerWrapper.ClickHandler handler) {
        this.host = host;
        this.val$listener = handler;
    }

    @Override
    public final boolean handleTouch(TouchListenerWrapper wrapper, View v, MotionEvent event) {
        TouchForwarder self = this;
        this.host.post(new BaseTask() {
            @Override
            public final void run() {
                self.val$listener.handleTouch(wrapper, v, event);
            }
        });
        // Returns false at once, so the touch is reported as not consumed whatever the delegate
        // later returns.
        return false;
    }
}
