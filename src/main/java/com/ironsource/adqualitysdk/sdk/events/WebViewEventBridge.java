/*
 * Adapts the untyped AdBreak callbacks to WebView-typed hooks. Each interface method casts its
 * first object to WebView and its last to View, then forwards to the matching on* method. The on*
 * methods do nothing here, so a subclass overrides only the events it needs. Passing an object of
 * another type throws ClassCastException at the cast, while null passes through as null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventBridge implements AdBreak
{
  @Override
  public void attachView(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
    onAttachView(paramJSONObject, (WebView) paramObject1, (View) paramObject2);
  }

  @Override
  public void detachView(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
    onDetachView(paramJSONObject, (WebView) paramObject1, (View) paramObject2);
  }

  @Override
  public void showView(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
    onShowView(paramJSONObject, (WebView) paramObject1, (View) paramObject2);
  }

  /**
   * In the *In variants the middle argument is forwarded uncast as Object, leaving its type to the
   * subclass.
   */
  @Override
  public void attachViewIn(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
    onAttachViewIn(paramJSONObject, (WebView) paramObject1, paramObject2, (View) paramObject3);
  }

  @Override
  public void detachViewIn(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
    onDetachViewIn(paramJSONObject, (WebView) paramObject1, paramObject2, (View) paramObject3);
  }

  @Override
  public void showViewIn(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3) {
    onShowViewIn(paramJSONObject, (WebView) paramObject1, paramObject2, (View) paramObject3);
  }

  /**
   * Default hooks are empty, so any event a subclass does not override is silently dropped.
   */
  public void onShowView(JSONObject paramJSONObject, WebView paramWebView, View paramView) {}

  public void onAttachView(JSONObject paramJSONObject, WebView paramWebView, View paramView) {}

  public void onShowViewIn(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView) {}

  /**
   * hideView and touchView use the same cast-and-forward pattern, so their hooks also receive a
   * WebView and a View.
   */
  @Override
  public void hideView(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
    onHideView(paramJSONObject, (WebView) paramObject1, (View) paramObject2);
  }

  public void onHideView(JSONObject paramJSONObject, WebView paramWebView, View paramView) {}

  public void onDetachView(JSONObject paramJSONObject, WebView paramWebView, View paramView) {}

  public void onDetachViewIn(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView) {}

  @Override
  public void touchView(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
    onTouchView(paramJSONObject, (WebView) paramObject1, (View) paramObject2);
  }

  public void onTouchView(JSONObject paramJSONObject, WebView paramWebView, View paramView) {}

  public void onAttachViewIn(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView) {}
}
