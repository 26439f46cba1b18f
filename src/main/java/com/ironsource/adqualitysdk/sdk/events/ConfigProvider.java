/*
 * Contract for one ad SDK integration: its name, class, key source and label, plus an adapter
 * built from a BridgeApi.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface ConfigProvider {
    String getSdkName();

    Class getSdkClass();

    SdkInfo.KeySource getKeySource();

    String getSdkLabel();

    BaseAdapter createAdapter(BridgeApi bridgeApi);
}
