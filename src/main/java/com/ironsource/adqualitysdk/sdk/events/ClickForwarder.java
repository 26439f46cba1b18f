package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

final class ClickForwarder implements ClickListenerWrapper.ClickCallback {
    private BridgeHost host;
    public final ClickListenerWrapper.ClickCallback val$callback;

    public ClickForwarder(BridgeHost host, ClickListenerWrapper.ClickCallback cb) {
        this.host = host;
        this.val$callback = cb;
    }


    @Override
    public final void handleClick(ClickListenerWrapper wrapper,
                                  View v) {
        final ClickForwarder clickForwarder =
            this;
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
