/*
 * Declares a callback contract with one hook for a pass outcome and one for a failure.
 */
package com.ironsource.adqualitysdk.sdk.events;

public interface Reportable {

    void onPass();

    void onFail();
}
