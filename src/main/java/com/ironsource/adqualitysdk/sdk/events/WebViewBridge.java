/*
 * Attaches listeners to WebViews and turns their page-finished events, special URL loads and
 * JavaScript messages into JSON events that it passes to the AbstractEventReporter track methods.
 * register creates one WebViewManager per WebView and keeps it in a weak map. It gives each
 * manager a fresh listener from createListener and keeps the first manager as the session, whose
 * provider serves as the delegate. init sets the PageLoader, the enabled and strict flags, and the
 * prefix filter. dispatchLoad is reached only through dispatchIfEnabled, which needs enabled to be
 * true, and only init sets it, so the loader exists by then. Page starts and layout changes of
 * registered views re-run the load, and release detaches every view and listener.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the per-WebView context built by prepare; it is created again for each event and handed to
 * the reporter as the meta argument.
 */
public abstract class WebViewBridge<T> extends AbstractEventReporter implements View.OnLayoutChangeListener {

    /**
     * decodeChars reads this table and key; each output char is one table entry XORed with its
     * index times the key and with a per-call char.
     */
    private static char[] xorTable = {};
    private static long xorKey = -638405713587487949L;

    private PageLoader loader;
    /**
     * Weak keys let a WebView be collected without release; register also uses this map to skip
     * views it has already seen.
     */
    private Map<WebView, WebViewManager> sessions = new WeakHashMap<>();
    /**
     * Holds one listener per registered view so release can detach them all from the managers.
     */
    private List<WebViewEventListener> listeners = new ArrayList<>();
    /**
     * Set only by the first register call and cleared only by release; getDelegate and getWebView
     * read from it.
     */
    private WebViewManager session;
    private String name;
    private boolean enabled;
    private boolean strictMode;


    /**
     * When false, onPageFinished sends nothing at all.
     */
    private boolean filterByPrefix;

    /**
     * With filtering on, a null or empty list lets every URL through.
     */
    private List<String> prefixes;

    /**
     * register calls this once per WebView, so no listener is shared between managers.
     */
    private WebViewEventListener createListener() {
        return new WebViewEventListener() {
            private static final long KEY_SEED = 6518896674730008962L;
            private static final int SALT = 121;

            // Builds the page event JSON and hands it to trackAction along with the session's
            // provider and a fresh context from prepare.
            private void sendCallback(WebView webView, String url, boolean p) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecryptor.URL, url);
                    int rotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    json.put(StringDecryptor.EVENT_TYPE, decodeString(rotation,
                            234 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "", true).intern());
                    json.put(StringDecryptor.ORIGINAL_URL, webView.getOriginalUrl());
                    // The flag is written only when true, so a missing key means false.
                    if (p) {
                        json.put(StringDecryptor.PAGE_FLAG, true);
                    }
                } catch (JSONException e) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    AdQualityLogger.logWarning(decodeString(13 - (android.os.Process.myTid() >> 22),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 217,
                            16 - View.getDefaultSize(0, 0), "", true).intern(),
                            decodeKeyed("", MotionEvent.axisFromString("") + 1).intern() + e.getLocalizedMessage());
                }
                // Runs even after a JSONException, so the event goes out with whatever fields were
                // added before the failure.
                trackAction(json, webView, getDelegate(), prepare(webView));
            }

            @Override
            public final void onPageStarted(WebView view) {
                dispatchLoadFor(WebViewBridge.this, view);
            }

            @Override
            public final void onPageFinished(WebView webView, String url, boolean p) {
                // Example: with prefixes ["ab", "a"] and url "abc", both prefixes match, but the
                // break sends the event once.
                if (filterByPrefix) {
                    if (prefixes == null) {
                        sendCallback(webView, url, p);
                    } else if (prefixes.isEmpty()) {
                        sendCallback(webView, url, p);
                    } else {
                        for (String prefix : prefixes) {
                            if (url.startsWith(prefix)) {
                                sendCallback(webView, url, p);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public final void onUrlLoading(WebView view, String method, String url) {
                // The url must contain '?'; otherwise indexOf gives -1 and substring(0, -1)
                // throws.
                String callbackProtocol = url.substring(0, url.indexOf('?'));
                // Everything after the first '?' is the encoded JSON payload that parseMessage
                // expects.
                String query = url.substring(url.indexOf('?') + 1);
                // The text before '?' is compared against several decoded names in turn; the first
                // match handles the call and returns, and an unmatched name does nothing.
                if (callbackProtocol.equals(decodeKeyed("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
                    dispatchLoadFor(WebViewBridge.this, view);
                    return;
                }
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (callbackProtocol.equals(decodeString(3 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        225 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6, "", false).intern())) {
                    // parseMessage returns an empty JSONObject on any failure, so every branch
                    // gets a non-null object.
                    JSONObject jsonObject = parseMessage(query);
                    sendMessage(jsonObject, view, prepare(view));
                    return;
                }
                if (callbackProtocol.equals(decodeKeyed("", android.os.Process.myPid() >> 22).intern())) {
                    JSONObject jsonObject = parseMessage(query);
                    trackKeyEvent(jsonObject, view, getDelegate(), prepare(view));
                    return;
                }
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (callbackProtocol.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                        TextUtils.indexOf("", '0', 0, 0) + 226, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "", true).intern())) {
                    JSONObject jsonObject = parseMessage(query);
                    // The internal key is dropped before layout tracking, as removeAndDispatch
                    // does for views.
                    jsonObject.remove(StringDecryptor.INTERNAL_KEY);
                    trackLayout(jsonObject, view, prepare(view));
                    return;
                }
                if (callbackProtocol.equals(decodeKeyed("", View.resolveSizeAndState(0, 0, 0)).intern())) {
                    // Four string fields are read and passed to ErrorLogger.logEvent; optString
                    // yields an empty string for any missing key.
                    final JSONObject json = parseMessage(query);
                    String first = json.optString(decodeString(5 - Color.alpha(0), TextUtils.indexOf("", "", 0, 0) + 226,
                            6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", true).intern());
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int secondRotation = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int secondShift = 226 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float length = PointF.length(0.0F, 0.0F);
                    String second = json.optString(decodeString(secondRotation, secondShift,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6, "", true).intern());
                    String third = json.optString(decodeString(View.getDefaultSize(0, 0) + 2,
                            226 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            6 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", true).intern());
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ErrorLogger.logEvent(first, second, third,
                            json.optString(decodeKeyed("",
                                    complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1).intern()));
                }
            }

            // Wraps the raw message and a JS type marker under a payload key. The listener itself
            // is passed as the second argument to trackScroll, where other paths pass the
            // delegate.
            @Override
            public final void onJsMessage(WebView webView, String message) {
                try {
                    JSONObject params = new JSONObject();
                    params.put(StringDecryptor.MESSAGE, message);
                    params.put(StringDecryptor.MESSAGE_TYPE, StringDecryptor.MESSAGE_TYPE_JS);
                    JSONObject payload = new JSONObject();
                    payload.put(StringDecryptor.PAYLOAD, params);
                    trackScroll(payload, webView, this, prepare(webView));
                } catch (Exception e) {
                    float length = PointF.length(0.0F, 0.0F);
                    String tag = decodeString(13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            217 - MotionEvent.axisFromString(""), KeyEvent.keyCodeFromString("") + 16,
                            "", true).intern();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorLogger.logThrowable(tag,
                            decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26,
                                    218 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    30 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    "", false).intern(), e, false);
                }
            }

            // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
            private String decodeString(int rotation, int offset, int length, String encoded, boolean reverse) {

                // length must not exceed the source length, and rotation must not exceed length,
                // or the copies index past the arrays.
                char[] source = encoded != null ? encoded.toCharArray() : null;
                // The loop index lives in shared DecoderState fields, so the lock keeps concurrent
                // calls from overwriting each other's index.
                synchronized (DecoderState.lock) {
                    char[] result = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        DecoderState.value = source[DecoderState.index];
                        // char arithmetic wraps modulo 65536, so adding offset and subtracting
                        // SALT never fails.
                        result[DecoderState.index] = (char) (DecoderState.value + offset);
                        result[DecoderState.index] -= SALT;
                        DecoderState.index++;
                    }
                    // Left rotation by rotation positions; for example, "abcde" with rotation 2
                    // becomes "cdeab".
                    if (rotation > 0) {
                        DecoderState.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - DecoderState.shift, DecoderState.shift);
                        System.arraycopy(copy, DecoderState.shift, result, 0, length - DecoderState.shift);
                    }
                    // Reversal runs after rotation, so "cdeab" would end as "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecoderState.index = 0;
                        while (DecoderState.index < length) {
                            reversed[DecoderState.index] = result[(length - DecoderState.index) - 1];
                            DecoderState.index++;
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
            }

            // Decodes an obfuscated string with a keyed XOR; the first four characters are the key.
            private String decodeKeyed(String encoded, int offset) {
                // CharShuffler.partition builds the working array from the seed, source and offset
                // before the XOR pass.
                char[] source = (encoded != null ? encoded.toCharArray() : null);
                synchronized (CharShuffler.lock) {
                    char[] chars = CharShuffler.partition(KEY_SEED, source, offset);
                    for (CharShuffler.secondIndex = 4; CharShuffler.secondIndex < chars.length; CharShuffler.secondIndex++) {
                        CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                        // The long product is truncated to its low 16 bits by the char cast, so
                        // only those bits of (index - 4) * KEY_SEED affect the result.
                        chars[CharShuffler.secondIndex] = (char) ((int) (chars[CharShuffler.secondIndex] ^ chars[CharShuffler.secondIndex % 4] ^ (CharShuffler.firstIndex * KEY_SEED)));
                    }
                    // The leading four characters are used only as key material and are left out
                    // of the returned string.
                    return new String(chars, 4, chars.length - 4);
                }
            }
        };

    }

    /**
     * Static accessor exposing the private delegate lookup; null before any register or after
     * release.
     */
    public static WebViewClientProvider sessionOf(WebViewBridge bridge) {
        return bridge.getDelegate();
    }

    public static List getPrefixes(WebViewBridge bridge) {
        return bridge.prefixes;
    }

    /**
     * Public entry to parseJson; always returns a JSONObject, possibly empty.
     */
    public static JSONObject parseMessage(String json) {
        return parseJson(json);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (v instanceof WebView) {
                WebView webView = (WebView) v;
                // Only views registered here trigger a dispatch; other WebViews that share this
                // listener are ignored.
                if (sessions.containsKey(webView)) {
                    dispatchIfEnabled(webView);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logThrowable(decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 16, Color.alpha(0) + 9,
                            (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decodeChars(22 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25,
                            (char) (TextUtils.lastIndexOf("", '0') + 10441)).intern(), e, false);
        }
    }

    /**
     * Every listener is asked to leave every manager, not just the one it was added to. Afterwards
     * getDelegate returns null and views can be registered again.
     */
    public final void release() {
        for (WebView w : sessions.keySet()) {
            w.removeOnLayoutChangeListener(this);
            WebViewManager manager = sessions.get(w);
            for (WebViewEventListener listener : listeners) {
                manager.removeListener(listener);
            }
        }
        listeners.clear();
        session = null;
        sessions.clear();
    }

    /**
     * No null check on loader; this is reached only through dispatchIfEnabled.
     */
    private void dispatchLoad(WebView webView) {
        loader.load(webView);
    }

    /**
     * Null until the first register call and again after release.
     */
    private WebViewClientProvider getDelegate() {
        if (session == null) {
            return null;
        } else {
            return session.getProvider();
        }
    }

    public static void dispatchLoadFor(WebViewBridge bridge, WebView webView) {
        bridge.dispatchIfEnabled(webView);
    }



    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Each call replaces the loader. The prefixes list is kept as passed, not copied here, so
     * later edits by the caller change filtering.
     */
    public final void init(String query, List<String> prefixes, boolean enable, boolean strictMode, boolean filterByPrefix) {
        this.enabled = enable;
        this.strictMode = strictMode;
        this.loader = new PageLoader(query);
        this.filterByPrefix = filterByPrefix;
        this.prefixes = prefixes;
    }

    @Override
    public final void trackView(JSONObject message, Object payload, Object meta) {
        // payload must be a WebView or the cast throws; the cast to T is unchecked and is not
        // verified at runtime.
        removeAndDispatch(message, (WebView) payload, (T) meta);
    }

    @Override
    public final void trackTouch(JSONObject message, Object payload, Object meta) {
        // Routes through sendMessage so the window-attached flag is added before the superclass
        // sees the event.
        sendMessage(message, (WebView) payload, (T) meta);
    }

    /**
     * Strips the internal key before the superclass tracks the view event.
     */
    private void removeAndDispatch(JSONObject jsonObject, WebView webView, T meta) {
        jsonObject.remove(StringDecryptor.INTERNAL_KEY);
        super.trackView(jsonObject, webView, meta);
    }

    public static boolean isFilterByPrefix(WebViewBridge bridge) {
        return bridge.filterByPrefix;
    }

    public final void registerAll(List<WebView> views) {
        if (views != null) {
            for (WebView view : views) {
                register(view);
            }
        }
    }

    /**
     * Called for every outgoing event, so it should be cheap and must accept any registered
     * WebView.
     */
    public abstract T prepare(WebView webView);

    /**
     * enabled is tested first, so with tracking disabled the manager is never consulted. Callers
     * pass only registered views, so the lookup finds a manager.
     */
    private void dispatchIfEnabled(WebView view) {
        WebViewManager provider = sessions.get(view);
        if (enabled && provider.isReady()) {
            dispatchLoad(view);
        }
    }

    /**
     * Returns the first registered manager's view, not necessarily the most recent one.
     */
    public final WebView getWebView() {
        if(session != null) {
            return session.getView();
        }
        return null;
    }

    public final void sendMessage(JSONObject jsonObject, WebView webView, T meta) {
        // Marks whether the view currently has a window before the superclass records the touch.
        putWindowAttached(jsonObject, webView);
        super.trackTouch(jsonObject, webView, meta);
    }

    // Decodes an obfuscated string from the XOR table.
    private static String decodeChars(int length, int offset, char key) {
        // Reads length entries from xorTable starting at offset; the shared counter is guarded by
        // the lock like the other decoders.
        synchronized(SyncState.lock) {
            char[] result = new char[length];
            for(SyncState.count = 0; SyncState.count < length; SyncState.count++) {
                result[SyncState.count] = (char)((int)(xorTable[offset + SyncState.count] ^ (SyncState.count * xorKey) ^ key));
            }
            return new String(result);
        }
    }

    public final void register(WebView view) {
        // Null views and views already in the map are ignored, so calling register twice for one
        // WebView adds no second listener.
        if (view != null && !sessions.containsKey(view)) {
            final WebViewManager manager = WebViewManager.getInstance(view,
                    decodeChars(8 - android.os.Process.getGidForName(""), Color.alpha(0),
                            (char) (View.combineMeasuredStates(0, 0) + 40998)).intern(), strictMode);
            // Only the first manager becomes the session; later registrations do not change the
            // delegate.
            if (session == null) {
                session = manager;
            }
            sessions.put(view, manager);
            WebViewEventListener listener = createListener();
            listeners.add(listener);
            // The listener is attached before the first dispatch so events from the initial load
            // reach it.
            manager.addListener(listener);
            dispatchIfEnabled(view);
            // The layout listener is added last and is removed again only by release.
            view.addOnLayoutChangeListener(this);
        }
    }

    private static JSONObject parseJson(String data) {
        try {
            int prefixLength = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Input without the expected leading marker is not parsed and falls through to an
            // empty object.
            if (data.startsWith(decodeChars(prefixLength,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48,
                    (char) (TextUtils.getTrimmedLength("") + 63149)).intern())) {
                // The marker character is dropped, and the rest is URL-decoded with a decoded
                // charset name before JSON parsing.
                data = URLDecoder.decode(data.substring(1),
                        decodeChars(5 - TextUtils.getTrimmedLength(""), 49 - View.MeasureSpec.getSize(0),
                                (char) (44703 - View.MeasureSpec.getMode(0))).intern());
                if (!TextUtils.isEmpty(data)) {
                    return new JSONObject(data);
                }
            }
        } catch (Exception e) {
            AdQualityLogger.logErrorThrowable(decodeChars(TextUtils.indexOf("", "", 0) + 16, ExpandableListView.getPackedPositionGroup(0L) + 9,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(),
                    decodeChars(18 - Color.alpha(0), 53 - TextUtils.indexOf("", '0', 0), (char) View.MeasureSpec.getSize(0))
                            .intern(), e);
        }
        // Also returned when decoding leaves an empty string.
        return new JSONObject();
    }

    @Override
    public final String getName(Object object) {
        return name;
    }

    private static void putWindowAttached(JSONObject jsonObject, WebView webView) {
        if (webView != null) {
            try {
                // True when the view has a window token; a null view leaves the JSON unchanged,
                // and a JSONException is ignored.
                jsonObject.put(StringDecryptor.WINDOW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException ignore) {
            }
        }
    }
}
