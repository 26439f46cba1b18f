/*
 * Fallback start for one ad unit, scheduled 2000 ms after requestAds asks the core to resolve a
 * URL. It builds a router from the string that resolveUrl returned at once and processes the
 * campaign with the delayed flag set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;

final class DelayedStartTask extends SafeRunnable {
    private AdCampaignManager manager;
    private Context context;
    private String resolved;
    private NetworkAdapter adapter;
    private String placement;
    private String campaignId;
    private ConfigProvider adUnit;

    public DelayedStartTask(AdCampaignManager manager, Context context, String resolved, NetworkAdapter adapter,
                            String placement, String campaignId, ConfigProvider adUnit) {
        this.manager = manager;
        this.context = context;
        this.resolved = resolved;
        this.adapter = adapter;
        this.placement = placement;
        this.campaignId = campaignId;
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        // createCampaign returns null for a null string, and AdapterStartTask then does nothing.
        // If the callback path already added the ad unit, this run also stops there.
        EventRouter router = AdCampaignManager.createCampaignOf(
            manager, context, resolved, adapter);

        AdCampaignManager.processCampaignOf(
            manager, context, placement, campaignId, adUnit, router, true, adapter);
    }
}
