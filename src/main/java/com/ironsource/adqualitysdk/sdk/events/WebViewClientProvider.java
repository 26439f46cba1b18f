/*
 * Gives access to a held WebViewClient; WebViewWrapper stores its tracking client as this type.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {

    WebViewClient getWebViewClient();
}
