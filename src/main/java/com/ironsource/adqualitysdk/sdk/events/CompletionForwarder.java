/*
 * Wraps a PlayerErrorListener so that each invoke is posted to the bridge host and then replayed
 * on the delegate with the same holder and player. setPlayerListener uses it when its direct flag
 * is false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class CompletionForwarder implements MediaPlayerHolder.PlayerErrorListener {
    private BridgeHost bridge;
    public final MediaPlayerHolder.PlayerErrorListener val$listener;

    public CompletionForwarder(BridgeHost host, MediaPlayerHolder.PlayerErrorListener listener) {
        this.bridge = host;
        this.val$listener = listener;
    }

    @Override
    public final void invoke(MediaPlayerHolder holder, MediaPlayer player) {
        CompletionForwarder self = this;
        this.bridge.post(new BaseTask() {
            @Override
            public final void run() {
                self.val$listener.invoke(holder, player);
            }
        });
    }
}
