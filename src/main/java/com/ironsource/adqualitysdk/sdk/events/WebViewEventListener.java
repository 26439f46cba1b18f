/*
 * Callbacks that report a WebView's readiness, page events, URL events and named boolean flags.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onWebViewReady(WebView webView);

    void onPageEvent(WebView webView, String event, String protocol);

    void onUrlEvent(WebView webView, String url);

    void onFlagEvent(WebView webView, String param, boolean value);
}
