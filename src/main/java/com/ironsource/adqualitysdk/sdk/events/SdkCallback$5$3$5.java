/*
 * Runs as a task that calls onReady on the stored callback; it holds no other state.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkCallback$5$3$5
        extends BaseTask {
    private ReadyNotifier.OnReadyCallback val$onReadyCallback;

    public SdkCallback$5$3$5(ReadyNotifier.OnReadyCallback onReadyCallback) {
        this.val$onReadyCallback = onReadyCallback;
    }

    @Override
    public final void run() {
        this.val$onReadyCallback.onReady();
    }
}
