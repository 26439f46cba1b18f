/*
 * Declares one contract covering several areas. These are view lookup and listeners, reflective
 * field and method search driven by ClassConfig and MethodDescriptor, and JSON copying, merging
 * and filtering. They also include string templating against JSON arrays, logging, and access to a
 * main Handler, a DataStore and device info. The interface extends MediaViewListener, so an
 * implementer must handle those callbacks too. It holds no state; all behaviour lives in the
 * implementing class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface SdkHelper extends MediaViewListener {
    /**
     * Deprecated members must still be implemented; calling them compiles with a deprecation
     * warning.
     */
    @Deprecated
    Activity getActivity();

    View.OnClickListener getClickListener(View paramView);

    ClassConfig.Builder getFieldCache();

    MediaPlayer getMediaPlayer(VideoView paramVideoView);

    Handler getMainHandler();

    View.OnTouchListener getTouchListener(View paramView);

    MethodDescriptor.Builder getTrackingSettings();

    long getStartTime();

    WebView createWebView(Activity paramActivity, int paramInt, String paramString);

    Field[] getFieldsOf(Object paramObject, boolean paramBoolean);

    JSONObject filterJson(JSONObject paramJSONObject, boolean paramBoolean);

    String joinPath(String paramString1, String paramString2);

    int compareVersions(String paramString1, String paramString2);

    JSONObject copyJson(JSONObject paramJSONObject);

    void applyJsonPatch(JSONObject paramJSONObject1, JSONObject paramJSONObject2, boolean paramBoolean);

    List<String> collectKeys(Object paramObject, List<String> paramList, int paramInt);

    /**
     * registerHandler and unregisterHandler take the same FrameListener type, so a caller keeps
     * its listener reference in order to pass it back later.
     */
    void registerHandler(FrameListener paramFrameListener);

    void unregisterHandler(FrameListener paramFrameListener);

    @Deprecated
    <T> Field findFieldByValue(Object paramObject, Class<T> paramClass);

    /**
     * logError accepts an extra JSONObject and a boolean flag beyond the parameters logWarning
     * takes.
     */
    void logError(String paramString1, String paramString2, String paramString3, Throwable paramThrowable, JSONObject paramJSONObject, boolean paramBoolean);

    void logWarning(String paramString1, String paramString2, String paramString3, Throwable paramThrowable);

    String extractValue(JSONObject paramJSONObject, JSONArray paramJSONArray);

    boolean matchesAny(String paramString, JSONArray paramJSONArray);

    String resolveFieldValue(Object paramObject, JSONArray paramJSONArray);

    Method findMethodByName(Object paramObject, MethodDescriptor paramMethodDescriptor);

    JSONObject wrapJson(JSONObject paramJSONObject);

    @Deprecated
    <T> Field findFieldByClass(Class paramClass1, Class<T> paramClass2);

    DataStore getDataStore();

    List<String> expandTemplate(String paramString, JSONArray paramJSONArray);

    boolean isViewVisible(View paramView);

    JSONObject getDeviceInfo();

    boolean isValidResponse(JSONObject paramJSONObject);

    String getFieldName(Class paramClass, String paramString);

    String resolveTemplate(String paramString, JSONArray paramJSONArray);

    <T> T invokeMethod(Class paramClass, Object paramObject, ClassConfig paramClassConfig, T paramT) throws Exception;

    /**
     * findField takes a name, while findDeclaredField and findFields take a ClassConfig. The
     * deprecated findFieldByClass, findFieldByType and findFieldByValue take a Class token
     * instead.
     */
    Field findField(Class paramClass, String paramString);

    void mergeJson(JSONObject paramJSONObject1, JSONObject paramJSONObject2);

    <T> Field findDeclaredField(Class paramClass, ClassConfig paramClassConfig);

    /**
     * findAllMethods starts from an object and findMethodsInClass from a Class, and both return
     * lists matched against a MethodDescriptor. findMethod and findMethodByName return a single
     * Method.
     */
    List<Method> findAllMethods(Object paramObject, MethodDescriptor paramMethodDescriptor);

    List<Method> findMethodsInClass(Class paramClass, MethodDescriptor paramMethodDescriptor);

    String buildUrl(String paramString1, String paramString2, Callback2 paramCallback2);

    Method findMethod(Class paramClass, MethodDescriptor paramMethodDescriptor);

    String formatString(String paramString, JSONArray paramJSONArray);

    List<Field> findFields(Class paramClass, ClassConfig paramClassConfig);

    /**
     * splitValues and tokenize both take two strings and return a List<String>, so callers must
     * check which one matches the argument order they need.
     */
    List<String> splitValues(String value, String delimiter);

    <E extends View> E findViewOfType(View paramView, Class<E> paramClass, boolean paramBoolean);

    String normalizeKey(String paramString);

    List<String> tokenize(String paramString1, String paramString2);

    String readProperty(Object paramObject, String paramString);

    @Deprecated
    <T> Field findFieldByType(Class paramClass1, Class<T> paramClass2);
}
