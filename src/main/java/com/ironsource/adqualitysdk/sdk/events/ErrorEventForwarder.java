/*
 * Wraps an InfoListener for setErrorListener. Each handleInfo call posts a task that replays the
 * wrapper, the player, what and extra on the delegate.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class ErrorEventForwarder implements InfoListenerWrapper.InfoListener {
    private BridgeHost bridge;
    public final InfoListenerWrapper.InfoListener val$listener;

    public ErrorEventForwarder(BridgeHost bridgeHost, InfoListenerWrapper.InfoListener listener) {
        this.bridge = bridgeHost;
        this.val$listener = listener;
    }

    @Override
    public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        BridgeHost bridgeHost = this.bridge;
        final InfoListenerWrapper.InfoListener ref = val$listener;
        bridgeHost.post(new BaseTask() {
            @Override
            public final void run() {
                ref.handleInfo(wrapper, player, what, extra);
            }
        });
        // Returns false at once because the delegate has not run yet when this returns. Any
        // boolean the delegate later returns is discarded.
        return false;
    }
}
