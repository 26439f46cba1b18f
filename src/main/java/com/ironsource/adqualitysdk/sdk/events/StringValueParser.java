/*
 * Reads a field with optString, so a missing key gives an empty string, and converts the text to a
 * ValueType.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

final class StringValueParser implements ValueReader {
  public StringValueParser() {
  }

  public final Object readValue(final JSONObject jsonObject, final String s) {
    return ValueType.fromString(jsonObject.optString(s));
  }
}
