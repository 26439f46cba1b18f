/*
 * Wraps a PlayerCompletionListener so that each invoke is posted to the bridge host and replayed
 * on the delegate with the same wrapper and player. setInfoListener installs it when its
 * direct-call flag is absent or false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class InfoEventForwarder implements PreparedListenerWrapper.PlayerCompletionListener {
    private BridgeHost bridge;
    public final PreparedListenerWrapper.PlayerCompletionListener val$listener;

    public InfoEventForwarder(BridgeHost bridgeHost, PreparedListenerWrapper.PlayerCompletionListener listener) {
        this.bridge = bridgeHost;
        this.val$listener = listener;
    }

    @Override
    public final void invoke(PreparedListenerWrapper wrapper, MediaPlayer player) {
        BridgeHost bridgeHost = this.bridge;
        final PreparedListenerWrapper.PlayerCompletionListener ref = val$listener;
        bridgeHost.post(new BaseTask() {
            @Override
            public final void run() {
                ref.invoke(wrapper, player);
            }
        });
    }
}
