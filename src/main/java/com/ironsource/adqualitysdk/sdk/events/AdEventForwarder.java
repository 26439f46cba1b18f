/*
 * Relays ad displayed and ad closed events to whichever ad listener the coordinator's manager
 * holds at that moment, and drops the event when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdEventForwarder implements ISAdQualityAdListener {
    /**
     * Coordinator whose manager is read again on every event, so a listener registered after
     * construction is still reached.
     */
    private InitCoordinator owner;

    public AdEventForwarder(InitCoordinator paramInitCoordinator) {
        this.owner = paramInitCoordinator;
    }

    @Override
    public final void adClosed(String paramString, ISAdQualityAdType paramISAdQualityAdType) {
        // The null check means an event that arrives before a listener is registered is discarded,
        // not queued.
        if (SdkInitManager.getAdListener(this.owner.manager) != null)
            SdkInitManager.getAdListener(this.owner.manager).adClosed(paramString, paramISAdQualityAdType);
    }

    @Override
    public final void adDisplayed(String paramString, ISAdQualityAdType paramISAdQualityAdType) {
        if (SdkInitManager.getAdListener(this.owner.manager) != null)
            SdkInitManager.getAdListener(this.owner.manager).adDisplayed(paramString, paramISAdQualityAdType);
    }
}
