/*
 * Reader that wraps the named child object of a JSON object in a ConfigItem; optJSONObject gives
 * null when that key is absent.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class ConfigLoader$9 implements JsonUtils.ValueReader
{
    public ConfigLoader$9() {
        super();
    }

    @Override
    public final Object readValue(JSONObject jSONObject, String string) {
        return new ConfigItem(jSONObject.optJSONObject(string));
    }
}
