/*
 * Keeps one manager per WebView in a static weak map. Each manager wraps its WebView, installs its
 * own page and chrome clients, and fans their events out to its registered listeners. The static
 * accessors let the page client read the private scheme, debug flag and host.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewManager implements WebViewEventListener {
    private boolean debug;
    private String scheme;
    private WebViewWrapper host;
    private Set<WebViewEventListener> listeners = new HashSet<>();
    /**
     * Keys are held weakly, so an entry can be dropped once its WebView is no longer referenced
     * elsewhere.
     */
    private static Map<WebView, WebViewManager> instances = new WeakHashMap<>();

    public static WebViewWrapper getHost(WebViewManager webViewManager){
        return webViewManager.host;
    }

    public static boolean isDebug(WebViewManager webViewManager){
        return webViewManager.debug;
    }

    public static String getScheme(WebViewManager webViewManager){
        return webViewManager.scheme;
    }

    /**
     * Installing both clients here means every manager starts receiving page and chrome events as
     * soon as getInstance creates it.
     */
    private WebViewManager(WebView webView, String scheme, boolean debug){
        this.scheme = scheme;
        this.host = new WebViewWrapper(webView);
        this.debug = debug;
        host.hookWebViewClient(new WebViewPageClient(this));
        host.hookWebChromeClient(new WebViewChromeClient(this));
    }

    /**
     * Only the first call for a WebView uses scheme and debug; later calls return the cached
     * manager and ignore both arguments.
     */
    public static WebViewManager getInstance(WebView webView, String scheme, boolean debug){
        WebViewManager webViewManager = instances.get(webView);
        if (webViewManager == null){
            webViewManager = new WebViewManager(webView, scheme, debug);
            instances.put(webView, webViewManager);
        }
        return webViewManager;
    }

    public final WebViewClientProvider getProvider(){
        return host.getClient();
    }

    public final WebView getView(){
        return host.getWebView();
    }

    public final boolean isReady(){
        return host.isAttached();
    }

    public final void addListener(WebViewEventListener webViewEventListener){
        listeners.add(webViewEventListener);
    }

    public final void removeListener(WebViewEventListener webViewEventListener){
        listeners.remove(webViewEventListener);
    }

    /**
     * Installs a fresh page client, which clears the loading state, the finished state and the
     * remembered original URL.
     */
    public final void attachPageClient() {
        host.hookWebViewClient(new WebViewPageClient(this));
    }

    /**
     * A fresh chrome client will report a full page load again.
     */
    public final void attachChromeClient() {
        host.hookWebChromeClient(new WebViewChromeClient(this));
    }

    @Override
    public final void onPageReady(WebView webView) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; the HashSet gives no fixed call order.
        HashSet<WebViewEventListener> listenersSet = new HashSet<>(listeners);
        for (WebViewEventListener webViewEventListener : listenersSet) {
            // The listener set accepts null, so nulls are skipped here.
            if (webViewEventListener != null) {
                webViewEventListener.onPageReady(webView);
            }
        }
    }

    @Override
    public final void onUrlOverride(WebView webView, String url, boolean hasUrlChanged) {
        HashSet<WebViewEventListener> listenersSet = new HashSet<>(listeners);
        for (WebViewEventListener webViewEventListener : listenersSet) {
            if (webViewEventListener != null) {
                webViewEventListener.onUrlOverride(webView, url, hasUrlChanged);
            }
        }
    }

    @Override
    public final void onPrompt(WebView webView, String message) {
        HashSet<WebViewEventListener> listenersSet = new HashSet<>(listeners);
        for (WebViewEventListener webViewEventListener : listenersSet){
            if (webViewEventListener != null){
                webViewEventListener.onPrompt(webView, message);
            }
        }
    }

    @Override
    public final void onBridgeMessage(WebView webView, String scheme, String message) {
        HashSet<WebViewEventListener> listenersSet = new HashSet<>(listeners);
        for (WebViewEventListener webViewEventListener : listenersSet) {
            if (webViewEventListener != null) {
                webViewEventListener.onBridgeMessage(webView, scheme, message);
            }
        }
    }
}
