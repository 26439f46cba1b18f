/*
 * Wraps a click handler so that each click is posted to the bridge host as a task, and that task
 * replays the click on the delegate. setViewListener installs it unless its direct-call flag at
 * index 2 is true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class ClickForwarder implements ClickListenerWrapper.ClickHandler {
    private BridgeHost host;
    public final ClickListenerWrapper.ClickHandler val$callback;

    public ClickForwarder(BridgeHost host, ClickListenerWrapper.ClickHandler cb) {
        this.host = host;
        this.val$callback = cb;
    }


    @Override
    public final void handleClick(ClickListenerWrapper wrapper,
                                  View v) {
        final ClickForwarder clickForwarder =
            this;
        // The anonymous task captures the wrapper and the view, so the delegate receives the same
        // objects when the host runs it.
        this.host.post(
            new BaseTask() {
                @Override
                public final void run() {
                    clickForwarder.val$callback
                        .handleClick(wrapper, v);
                }
            });
    }
}
