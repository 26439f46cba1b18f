/*
 * Defers a POST of the stored JSON body to the stored endpoint until getResponse runs; each call
 * invokes NetworkRequester.post again and nothing is cached.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class JsonResponseSupplier implements ApiRequestManager.ResponseSupplier {
    private JSONObject json;
    private String endpoint;

    public JsonResponseSupplier(JSONObject jSONObject, String str) {
        this.json = jSONObject;
        this.endpoint = str;
    }

    @Override
    public final HttpResult getResponse() {
        return NetworkRequester.post(this.json, this.endpoint);
    }
}
