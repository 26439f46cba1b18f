/*
 * A page client that tracks load state for its WebViewManager and reports page starts and
 * finishes, URL overrides and bridge messages to it. URLs that start with the manager's scheme are
 * intercepted as bridge messages and never loaded. It also passes page-finished, resource-load and
 * request-interception events to CreativeInfoManager.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

final class WebViewPageClient extends WebViewClient {
    private boolean finished;
    private boolean loading;
    private WebViewManager manager;
    /**
     * The first original URL seen; later comparisons against it decide whether the URL changed.
     */
    private String originalUrl;

    public WebViewPageClient(WebViewManager webViewManager){
        this.loading = false;
        this.finished = false;
        this.originalUrl = null;
        this.manager = webViewManager;
    }

    private boolean hasUrlChanged(WebView webView){
        // True when a new load started after an earlier one finished, or when both URLs are known
        // and differ. For example, page A finishes (finished is true), then onPageStarted for B
        // sets loading, so the next override reports a change.
        return (this.loading && this.finished) || ((webView.getOriginalUrl() != null && this.originalUrl != null) && (!webView.getOriginalUrl().equals(this.originalUrl)));
    }

    private boolean hasCustomClient() {
        WebViewClientProvider clientProvider = WebViewManager.getHost(manager).getClient();
        // A plain WebViewClient counts as no custom client; only a subclass counts.
        return clientProvider.getWebViewClient() != null && !clientProvider.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Listeners are told the page is ready at the start of a load as well as at its finish.
        manager.onPageReady(view);
        this.loading = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.d("IronSource|SafeDK: Execution> Lcom/ironsource/adqualitysdk/sdk/i/jk$2;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        CreativeInfoManager.onWebViewPageFinished("com.supersonicads", view, url);
        safedk_WebViewPageClient_onPageFinished_91493ba0c1c917a716eaa0fc3b69eaa2(view, url);
    }

    public void safedk_WebViewPageClient_onPageFinished_91493ba0c1c917a716eaa0fc3b69eaa2(WebView view, String url) {
        this.manager.onPageReady(view);
        this.loading = false;
        this.finished = true;
        // Only the first finished load sets the baseline URL.
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge URLs are consumed before any state changes, and returning true stops the WebView
        // from loading them.
        if (handleCustomScheme(view, url)){
            return true;
        }

        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }
        manager.onUrlOverride(view, url, hasUrlChanged(view));
        // An override ends the current load, so loading clears and finished is set.
        this.loading = false;
        this.finished = true;
        // The intent helper is used only in debug mode when no custom client exists; otherwise
        // false lets the WebView load the URL itself.
        if (!hasCustomClient() && WebViewManager.isDebug(this.manager)){
            return WebViewHelper.openIntentUrl(view, url);
        }
        return false;
    }

    // URLs starting with the bridge scheme are delivered as bridge messages instead of being loaded
    private boolean handleCustomScheme(WebView webView, String url){
        if (url.startsWith(WebViewManager.getScheme(this.manager))){
            this.originalUrl = webView.getOriginalUrl();
            manager.onBridgeMessage(webView, WebViewManager.getScheme(this.manager), url.substring(WebViewManager.getScheme(this.manager).length()));
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
         // On API 24 and above, the request's Uri is turned into a string so both overloads take
         // the same path.
         return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        CreativeInfoManager.onResourceLoaded("com.supersonicads", view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        // The default response from the base class is passed through CreativeInfoManager, and its
        // result is what the WebView receives.
        return CreativeInfoManager.onWebViewResponseWithHeaders("com.supersonicads", view, webResourceRequest, super.shouldInterceptRequest(view, webResourceRequest));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String webUrl) {
        return CreativeInfoManager.onWebViewResponse("com.supersonicads", webUrl, super.shouldInterceptRequest(webView, webUrl));
    }
}
