/*
 * Bridges the public init listener callbacks into the manager. A failure is passed on with its
 * error and message unchanged, and success triggers notifyInitSuccess. The manager is read from
 * the coordinator on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitResultListener implements ISAdQualityInitListener {
    private InitCoordinator owner;

    public InitResultListener(InitCoordinator paramInitCoordinator) {
        this.owner = paramInitCoordinator;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError paramISAdQualityInitError, String paramString) {
        SdkInitManager.notifyInitFailed(this.owner.manager, paramISAdQualityInitError, paramString);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkInitManager.notifyInitSuccess(this.owner.manager);
    }
}
