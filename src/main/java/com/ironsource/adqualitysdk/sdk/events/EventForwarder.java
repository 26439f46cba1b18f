/*
 * Passes each received JSON event unchanged to EventSender, with the default target and the
 * manager's context read on every call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

class EventForwarder implements EventListener
{
    private InitCoordinator owner;

    public EventForwarder(InitCoordinator paramInitCoordinator)
    {
        this.owner = paramInitCoordinator;
    }
    
    @Override
    public void onEventReceived(JSONObject paramJSONObject)
    {
        EventSender.send(SdkInitManager.getContext(this.owner.manager), EventConstants.DEFAULT_TARGET, paramJSONObject);
    }
}
