/*
 * Wraps a seek-complete listener so that each handleSeekComplete is posted to the bridge host and
 * replayed on the delegate with the same wrapper and player. setMediaListener installs it when its
 * direct-call flag is absent or false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

final class PlayerEventForwarder implements SeekCompleteListenerWrapper.PlayerStateListener {
    private BridgeHost bridge;
    public final SeekCompleteListenerWrapper.PlayerStateListener val$listener;

    public PlayerEventForwarder(BridgeHost bridgeHost, SeekCompleteListenerWrapper.PlayerStateListener listener) {
        this.bridge = bridgeHost;
        this.val$listener = listener;
    }

    @Override
    public final void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
        BridgeHost bridgeHost = this.bridge;
        final SeekCompleteListenerWrapper.PlayerStateListener ref = val$listener;
        bridgeHost.post(new BaseTask() {
            @Override
            public final void run() {
                ref.handleSeekComplete(wrapper, player);
            }
        });
    }
}
