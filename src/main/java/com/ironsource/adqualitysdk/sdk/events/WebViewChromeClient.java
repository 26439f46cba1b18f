/*
 * A chrome client that reports the first full page load and every JavaScript prompt back to its
 * WebViewManager.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {
    /**
     * Latches after the first report, so progress reaching 100 again on this instance is not
     * reported; a new instance starts fresh.
     */
    private boolean progressDone;
    private WebViewManager manager;

    public WebViewChromeClient(WebViewManager webViewManager) {
        this.progressDone = false;
        this.manager = webViewManager;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100 && !this.progressDone) {
            this.progressDone = true;
            this.manager.onPageReady(webView);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        this.manager.onPrompt(view, message);
        // Returning false leaves the prompt to the WebView's default handling; the manager only
        // observes it.
        return false;
    }
}
