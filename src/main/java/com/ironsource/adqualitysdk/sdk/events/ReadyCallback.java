/*
 * When the async storage reports that it is done, tells the coordinator's manager it is ready
 * through SdkInitManager.onReady.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ReadyCallback implements AsyncStorage.DoneCallback {
    private InitCoordinator owner;

    public ReadyCallback(InitCoordinator paramInitCoordinator) {
        this.owner = paramInitCoordinator;
    }

    @Override
    public final void onDone() {
        SdkInitManager.onReady(this.owner.manager);
    }
}
