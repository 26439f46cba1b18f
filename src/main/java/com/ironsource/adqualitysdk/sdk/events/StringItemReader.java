package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONArray;

final class StringItemReader implements JsonUtils.ArrayItemReader {

    public StringItemReader() {
    }

    /**
     * Reads the item at the given index of a json array as a string and passes it through StringInterner.
     *
     * @param jsonArray json array
     * @param index     index of the item
     * @return the value returned by StringInterner
     */
    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return StringInterner.intern(jsonArray.optString(index));
    }
}
