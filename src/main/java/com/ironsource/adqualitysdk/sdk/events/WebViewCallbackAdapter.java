/*
 * Turns ViewEventHandler's untyped dispatch calls into typed hooks by casting the view argument to
 * WebView and the last argument to Activity, then calling a hook with an empty body, so subclasses
 * override only the events they need. Hook names mostly do not follow the dispatch names:
 * dispatchPrimary calls onQuinaryEvent and dispatchTertiary calls onPrimaryEvent, so check the
 * mapping before overriding. A wrongly typed argument throws ClassCastException at the cast, while
 * null passes through.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbackAdapter implements ViewEventHandler {
    @Override
    public void dispatchPrimary(JSONObject jSONObject, Object obj, Object obj2) {
        onQuinaryEvent(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override
    public void dispatchSecondary(JSONObject jSONObject, Object obj, Object obj2) {
        onTertiaryEvent(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override
    public void dispatchTertiary(JSONObject jSONObject, Object obj, Object obj2) {
        onPrimaryEvent(jSONObject, (WebView) obj, (Activity) obj2);
    }

    /**
     * The four-argument forms pass the extra object through uncast, between the WebView and the
     * Activity.
     */
    @Override
    public void dispatchPrimary(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onPrimaryExtraEvent(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override
    public void dispatchSecondary(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onQuinaryExtraEvent(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override
    public void dispatchTertiary(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        onQuaternaryExtraEvent(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    /**
     * When a hook is not overridden, the dispatch that reaches it has no effect beyond its casts.
     */
    public void onPrimaryEvent(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onPrimaryExtraEvent(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    public void onQuaternaryEvent(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onQuaternaryExtraEvent(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    /**
     * This is the only three-argument dispatch whose hook shares its name.
     */
    @Override
    public void dispatchQuaternary(JSONObject jSONObject, Object obj, Object obj2) {
        onQuaternaryEvent(jSONObject, (WebView) obj, (Activity) obj2);
    }

    /**
     * dispatchQuinary is routed to onSecondaryEvent, not to onQuinaryEvent.
     */
    @Override // com.ironsource.adqualitysdk.sdk.events.ViewEventHandler
    public void dispatchQuinary(JSONObject jSONObject, Object obj, Object obj2) {
        onSecondaryEvent(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void onSecondaryEvent(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onQuinaryEvent(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onQuinaryExtraEvent(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    public void onTertiaryEvent(JSONObject jSONObject, WebView webView, Activity activity) {
    }
}
