/*
 * Returns the WebViewClient or WebChromeClient attached to a WebView. On API 26 and later it uses
 * the platform getter when settings allow it and a one-time probe shows the getter returns the
 * exact instance that was set. Otherwise it reads the client field by reflection through a
 * FieldProxy. initProxyClients runs a one-time probe on a throwaway WebView and stores in two
 * ProxyAttempt objects whether the client sits directly in a WebView field or one object further
 * in, and resolveProxy follows that record on real views. The class also loads an encoded URL into
 * a view and launches intent URIs, and its two string decoders keep scratch state behind static
 * locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.partials.IronSourceNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewHelper {
    
    /**
     * Source characters for decodeTableString, which copies a slice of them using the offset and
     * length passed in its params array.
     */
    private static char[] decodeTable;

    /**
     * Square grid stored row by row for decodeAlphabetString; the character at row r and column c
     * is at index r * alphabetSize + c.
     */
    private static char[] decodeAlphabet;

    /**
     * Side length of the decodeAlphabet grid, used both as the divisor that turns a character into
     * row and column and as the wrap-around modulus.
     */
    private static char alphabetSize;
    static {
        // This static block sits before the other static fields in the source, so the tables are
        // assigned before any decoder can be reached during class initialization.
        initTables();
    }

    /**
     * Assigns both decode tables and the grid size. The static block calls it once, and calling it
     * again replaces the tables seen by later decodes.
     */
    public static void initTables() {
        decodeTable = new char[]{};
        alphabetSize = (char) 6;
        decodeAlphabet = new char[]{};
    }
    /**
     * One-shot guard for the probe in initProxyClients. It is cleared before the probe runs, so a
     * probe that throws is not tried again.
     */
    private static boolean needsClientInit = true;
    /**
     * One-shot guards for the two API 26 identity probes. Each is cleared on first use, so the
     * probe's WebView is built at most once per process.
     */
    private static boolean needsWebViewClientCheck = true;
    private static boolean needsChromeClientCheck = true;

    /**
     * Cached probe results. They mean something only after the matching needs...Check flag has
     * been cleared.
     */
    private static boolean webViewClientKept = false;
    private static boolean chromeClientKept = false;

    /**
     * Records how each client field was found. initProxyClients replaces these, and until it does
     * they are "not done", so resolveProxy returns null.
     */
    private static ProxyAttempt webViewClientState = new ProxyAttempt();
    private static ProxyAttempt chromeClientState = new ProxyAttempt();

    /**
     * Supplies the field-accessor finder that createObjectProxy asks for, and the finder reached
     * through getFactory in the field provider.
     */
    private static FinderHolder proxyFactory = new FinderHolder();
    /**
     * Two counters stepped modulo 128 by almost every method, each from the other's current value.
     * The parity of the new value decides which branch a method takes.
     */
    private static int cycleIndex = 1;

    private static int cycleValue;

    static {
        int cycle = (cycleIndex + 55) % 128;
        cycleValue = cycle;
        if (cycle % 2 != 0) {
            int i = 80 / 0;
        }
    }

    /**
     * Searches the fields of an arbitrary object, such as the value found in a WebView field,
     * rather than the WebView itself. resolveClientState and resolveProxy use it to look one level
     * deeper.
     */
    private static <T> FieldProxy<T> createProxyForValue(T obj, final FieldFilter fieldFilter, List<String> whitelist, int typeProbabilityThreshold) {
        int cycle = (cycleValue + 107) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            return createObjectProxy(obj, fieldFilter, whitelist, typeProbabilityThreshold);
        }
        createObjectProxy(obj, fieldFilter, whitelist, typeProbabilityThreshold);
        throw null;
    }

    /**
     * Gives shared access to the static factory. The field provider in createObjectProxy calls it.
     */
    public static FinderHolder getFactory() {
        int cycle = (cycleValue + 123) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            FinderHolder holder = proxyFactory;
            int cycle2 = (cycleIndex + 123) % 128;
            cycleValue = cycle2;
            if (cycle2 % 2 != 0) {
                int i = 17 / 0;
            }
            return holder;
        }
        throw null;
    }

    /**
     * A null view is ignored. The view loads only when getHandler is non-null, which for an
     * Android View means it is attached to a window. The loaded string is a decoded prefix, then
     * the URL's default-charset bytes run through UrlCodec.encode, then a decoded suffix, sent
     * through IronSourceNetworkBridge.webviewLoadUrl.
     */
    public static void loadUrl(WebView webView, String url) {
        if (webView != null) {
            int cycle = (cycleIndex + 9) % 128;
            cycleValue = cycle;
            if (cycle % 2 != 0) {
                webView.getHandler();
                throw null;
            }
            if (webView.getHandler() != null) {
                IronSourceNetworkBridge.webviewLoadUrl(webView, new StringBuilder()
                        .append(decodeTableString(false, "", new int[]{}).intern())
                        .append(UrlCodec.encode(url.getBytes()))
                        .append(decodeTableString(true, "", new int[]{}).intern())
                        .toString());
                int cycle2 = (cycleIndex + 101) % 128;
                cycleValue = cycle2;
            }
        }
    }

    /**
     * Opens an intent URI from a WebView as an activity. It returns false if the URI does not
     * parse, if no activity matches, or if anything else throws; only the last case is logged. It
     * returns true once startActivitySafely returns.
     */
    public static boolean openIntentUrl(WebView webView, String url) {
        try {
            Context context = webView.getContext();
            Intent intent;
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is parsed as an "intent:" URI
                // with its extras and selector.
                intent = Intent.parseUri(url, 1);
            } catch (Exception e) {
                return false;
            }
            int cycle = (cycleValue + 65) % 128;
            cycleIndex = cycle;
            Intent selector;
            if (cycle % 2 == 0) {
                intent.addCategory(decodeAlphabetString((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 122) + 114),
                        25 >>> (ViewConfiguration.getKeyRepeatDelay() >>> 86), "").intern());
                // Clearing the component drops any explicit class named in the URI, so the system
                // resolves the target from the action, data and categories instead.
                intent.setComponent(null);
                // When a selector is present, Android resolves the activity against the selector
                // rather than the outer intent, so the selector gets the same category and
                // component treatment.
                selector = intent.getSelector();
                if (selector != null) {
                    selector.addCategory(decodeAlphabetString((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 11),
                            33 - KeyEvent.getDeadChar(0, 0), "").intern());
                    selector.setComponent(null);
                }
            } else {
                intent.addCategory(decodeAlphabetString((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11),
                        33 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern());
                intent.setComponent(null);
                selector = intent.getSelector();
                if (selector != null) {
                    selector.addCategory(decodeAlphabetString((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 11),
                            33 - KeyEvent.getDeadChar(0, 0), "").intern());
                    selector.setComponent(null);
                }
            }
            // The extra carries the calling app's package name to the launched activity.
            intent.putExtra(decodeTableString(true, null, new int[]{}).intern(), context.getPackageName());
            try {
                // ActivityNotFoundException means no installed activity matched. It is turned into
                // false without logging, unlike the catch-all below.
                startActivitySafely(context, intent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            int cycle2 = (cycleIndex + 117) % 128;
            cycleValue = cycle2;
            return true;
        } catch (Throwable th) {
            String tag = decodeTableString(true, "", new int[]{}).intern();
            byte shift = (byte) (94 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.log(tag,
                    decodeAlphabetString(shift, 34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern(),
                    th, false);
            return false;
        }
    }

    /**
     * Synchronized on the class. It fetches the settings reader from the AppConfig singleton on
     * every call, so callers always see current settings and nothing is cached here.
     */
    private static synchronized SettingsReader getSettings() {
        int cycle = (cycleValue + 3) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            SettingsReader settings = AppConfig.getInstance().getSettingsReader();
            int cycle2 = (cycleValue + 117) % 128;
            cycleIndex = cycle2;
            if (cycle2 % 2 != 0) {
                return settings;
            }
            throw null;
        }
        AppConfig.getInstance().getSettingsReader();
        throw null;
    }

    /**
     * Accepts only fields whose declared type is exactly WebChromeClient. The test uses equals,
     * not isAssignableFrom, so a field declared as a subclass does not match.
     */
    private static FieldFilter createChromeClientMatcher() {
        FieldFilter fieldFilter = new FieldFilter() {

            @Override
            public final boolean test(FieldProxy proxy) {
                return WebChromeClient.class.equals(proxy.getField().getType());
            }
        };
        int cycle = (cycleIndex + 65) % 128;
        cycleValue = cycle;
        if (cycle % 2 == 0) {
            return fieldFilter;
        }
        throw null;
    }

    /**
     * Makes sure the one-time probe has run on this view's context, then resolves the field using
     * the recorded chromeClientState.
     */
    private static FieldProxy<WebChromeClient> getChromeClientProxy(WebView webView) {
        int cycle = (cycleValue + 105) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            initProxyClients(webView.getContext());
            return resolveProxy(webView, createChromeClientMatcher(), chromeClientState);
        }
        initProxyClients(webView.getContext());
        resolveProxy(webView, createChromeClientMatcher(), chromeClientState);
        throw null;
    }

    /**
     * Same path as getChromeClientProxy, but with the WebViewClient matcher and
     * webViewClientState.
     */
    private static FieldProxy<WebViewClient> getWebViewClientProxy(WebView webView) {
        int cycle = (cycleValue + 45) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            initProxyClients(webView.getContext());
            return resolveProxy(webView, createWebViewClientMatcher(), webViewClientState);
        }
        initProxyClients(webView.getContext());
        resolveProxy(webView, createWebViewClientMatcher(), webViewClientState);
        throw null;
    }

    /**
     * Uses WebView.getWebViewClient only when the settings' debug-mode flag is set and
     * isWebViewClientKept confirms identity, with the API 26 check combined with counter parity.
     * Otherwise it reads the field reflectively. A missing proxy becomes a RuntimeException, so
     * callers get a client or an exception, never null from a failed lookup.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        int cycle = (cycleValue + 9) % 128;
        cycleIndex = cycle;
        WebViewClient webViewClient;
        if ((cycle % 2 == 0 || Build.VERSION.SDK_INT >= 26) && getSettings().isDebugMode() && isWebViewClientKept(webView.getContext())) {
            int cycle2 = (cycleIndex + 99) % 128;
            cycleValue = cycle2;
            webViewClient = webView.getWebViewClient();
            int cycle3 = (cycleValue + 63) % 128;
            cycleIndex = cycle3;
        } else {
            FieldProxy<WebViewClient> webViewClientProxy = getWebViewClientProxy(webView);
            // A null proxy means the probe has recorded no result, resolution found nothing, or
            // resolveProxy caught and logged an error.
            if (webViewClientProxy == null) {
                throw new RuntimeException(decodeAlphabetString((byte) (117 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        TextUtils.indexOf("", "", 0, 0) + 33, "").intern());
            }
            webViewClient = webViewClientProxy.getValue();
        }
        int cycle4 = (cycleValue + 51) % 128;
        cycleIndex = cycle4;
        return webViewClient;
    }

    /**
     * Exact-type match on WebViewClient, with the same equals-based rule as the chrome client
     * matcher.
     */
    private static FieldFilter createWebViewClientMatcher() {
        FieldFilter fieldFilter = new FieldFilter() {

            @Override
            public final boolean test(FieldProxy proxy) {
                return WebViewClient.class.equals(proxy.getField().getType());
            }
        };
        int cycle = (cycleIndex + 61) % 128;
        cycleValue = cycle;
        return fieldFilter;
    }

    /**
     * Searches the WebView's own fields, unlike createProxyForValue, which searches an object
     * found inside them.
     */
    private static <T> FieldProxy<T> createViewProxy(WebView webView, FieldFilter fieldFilter, List<String> whitelist, int typeProbabilityThreshold) {
        int cycle = (cycleValue + 23) % 128;
        cycleIndex = cycle;
        boolean z = cycle % 2 == 0;
        FieldProxy<T> proxy = createObjectProxy((Object) webView, fieldFilter, whitelist, typeProbabilityThreshold);
        if (z) {
            int i = 18 / 0;
        }
        int cycle2 = (cycleIndex + 85) % 128;
        cycleValue = cycle2;
        if (cycle2 % 2 == 0) {
            return proxy;
        }
        throw null;
    }

    /**
     * Asks the factory's filter for an accessor on obj whose field passes fieldFilter. The
     * candidate fields come from FieldScanner.getAllFields on the target's runtime class. The same
     * whitelist goes to both the scanner and findAccessor, along with the numeric limit.
     */
    private static <T> FieldProxy<T> createObjectProxy(Object obj, final FieldFilter fieldFilter, final List<String> whitelist, int typeProbabilityThreshold) {
        FieldProxy proxy = proxyFactory.getFilter().findAccessor(obj, fieldFilter, new FieldProvider() {

            @Override
            public final Field[] getFields(Object target) {
                // The returned field finder is discarded, and FieldScanner is called directly
                // below.
                WebViewHelper.getFactory().getFieldFinder();
                List list = whitelist;
                return FieldScanner.getAllFields(target.getClass(), true, -1, list);
            }
        }, whitelist, typeProbabilityThreshold);
        int cycle = (cycleValue + 125) % 128;
        cycleIndex = cycle;
        if (cycle % 2 != 0) {
            return proxy;
        }
        int i = 64 / 0;
        return proxy;
    }

    // Checks whether the WebView hands back the exact client instance that was set on it.
    @RequiresApi(api = 26)
    private static boolean isWebViewClientKept(Context context) {
        // Runs the probe once. The flag is cleared first, then a throwaway WebView on this context
        // receives a wrapper client and the getter result is compared with it. Later calls return
        // the cached answer without creating a WebView.
        if (needsWebViewClientCheck) {
            boolean z = false;
            needsWebViewClientCheck = false;
            WebView webView = new WebView(context);
            // The inner client forwards page-finished, resource-loaded and both
            // shouldInterceptRequest callbacks to CreativeInfoManager, passing the base class's
            // response through unchanged.
            WebViewClientWrapper wrapper = new WebViewClientWrapper(null, new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    CreativeInfoManager.onWebViewPageFinished("com.supersonicads", view, url);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    CreativeInfoManager.onResourceLoaded("com.supersonicads", view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    WebResourceResponse oldResponse = super.shouldInterceptRequest(view, url);
                    return CreativeInfoManager.onWebViewResponse("com.supersonicads", url, oldResponse);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    WebResourceResponse oldResponse = super.shouldInterceptRequest(view, request);
                    return CreativeInfoManager.onWebViewResponseWithHeaders("com.supersonicads", view, request, oldResponse);
                }
            });
            webView.setWebViewClient(wrapper);
            // Reference identity, not equals, is checked. A platform that returns a different
            // object than the one installed counts as not kept, which sends callers to the
            // reflective path.
            if (wrapper == webView.getWebViewClient()) {
                int cycle = (cycleIndex + 123) % 128;
                cycleValue = cycle;
                if (cycle % 2 == 0) {
                    z = true;
                }
            }
            webViewClientKept = z;
            int cycle2 = (cycleValue + 123) % 128;
            cycleIndex = cycle2;
        }
        return webViewClientKept;
    }

    /**
     * In the branch taken, the first call installs wrapper clients on a throwaway WebView and
     * records, through resolveClientState, where each client ends up in the view's fields. If the
     * probe throws, it is logged and any state not yet assigned stays "not done". For example, a
     * failure during the chrome lookup leaves chromeClientState unresolved while
     * webViewClientState is already set.
     */
    private static void initProxyClients(Context context) {
        int cycle = (cycleIndex + 55) % 128;
        cycleValue = cycle;
        if (cycle % 2 == 0) {
            if (needsClientInit) {
                // Cleared before the try block, so a failing probe is not repeated on every getter
                // call.
                needsClientInit = false;
                try {
                    WebView webView = new WebView(context);
                    WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            CreativeInfoManager.onWebViewPageFinished("com.supersonicads", view, url);
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                            CreativeInfoManager.onResourceLoaded("com.supersonicads", view, url);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            WebResourceResponse oldResponse = super.shouldInterceptRequest(view, url);
                            return CreativeInfoManager.onWebViewResponse("com.supersonicads", url, oldResponse);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                            WebResourceResponse oldResponse = super.shouldInterceptRequest(view, request);
                            return CreativeInfoManager.onWebViewResponseWithHeaders("com.supersonicads", view, request, oldResponse);
                        }
                    });
                    webView.setWebViewClient(clientWrapper);
                    WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
                    });
                    // Both wrappers must be installed before the lookups below, because
                    // resolveClientState finds each field by comparing its value with these exact
                    // wrapper instances.
                    webView.setWebChromeClient(chromeWrapper);
                    webViewClientState = resolveClientState(webView, clientWrapper, createWebViewClientMatcher());
                    chromeClientState = resolveClientState(webView, chromeWrapper, createChromeClientMatcher());
                } catch (Throwable th) {
                    String tag = decodeTableString(true, "", new int[]{}).intern();
                    byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 84);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ErrorLogger.log(tag,
                            decodeAlphabetString(shift, 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern(),
                            th, false);
                    return;
                }
                int cycle2 = (cycleValue + 37) % 128;
                cycleIndex = cycle2;
                return;
            }
            return;
        }
        throw null;
    }

    // Checks whether the WebView hands back the exact chrome client instance that was set on it.
    @RequiresApi(api = 26)
    private static boolean isChromeClientKept(Context context) {
        // Same one-shot identity probe as isWebViewClientKept, but for the chrome client. The
        // result is cached in chromeClientKept after the first call.
        int cycle = (cycleValue + 59) % 128;
        cycleIndex = cycle;
        if (needsChromeClientCheck) {
            needsChromeClientCheck = false;
            WebView webView = new WebView(context);
            WebChromeClientWrapper wrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(wrapper);
            // Identity comparison again, so any wrapping or copying by the platform makes this
            // false.
            chromeClientKept = wrapper == webView.getWebChromeClient();
        }
        boolean z = chromeClientKept;
        int cycle2 = (cycleIndex + 93) % 128;
        cycleValue = cycle2;
        return z;
    }

    /**
     * The platform getter path needs API 26 or later, the settings' enabled flag (a different flag
     * from the debug-mode one in getWebViewClient) and a positive identity probe. Otherwise the
     * client is read reflectively, and a missing proxy throws a RuntimeException.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        int cycle = (cycleIndex + 87) % 128;
        cycleValue = cycle;
        WebChromeClient webChromeClient;
        if (Build.VERSION.SDK_INT >= 26 && getSettings().isEnabled() && isChromeClientKept(webView.getContext())) {
            int cycle2 = (cycleIndex + 3) % 128;
            cycleValue = cycle2;
            webChromeClient = webView.getWebChromeClient();
            if (cycle2 % 2 != 0) {
                int i = 80 / 0;
            }
        } else {
            FieldProxy<WebChromeClient> chromeClientProxy = getChromeClientProxy(webView);
            if (chromeClientProxy == null) {
                throw new RuntimeException(decodeTableString(true, "", new int[]{}).intern());
            }
            webChromeClient = chromeClientProxy.getValue();
            int cycle3 = (cycleValue + 63) % 128;
            cycleIndex = cycle3;
        }
        return webChromeClient;
    }

    // Decodes a string with a digraph substitution over the alphabet table.
    private static String decodeAlphabetString(byte shift, int length, String encoded) {
        // The output has the requested length, not the input's length. For an odd length, the last
        // character is decoded alone by subtracting shift, and the loop handles the even prefix in
        // pairs. For example, with length 5, output[4] = input[4] - shift and the pairs are (0,1)
        // and (2,3).
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PairCipherState holds static scratch fields (index, rows, columns), so decodes run under
        // its lock to stop concurrent calls from overwriting each other's position.
        synchronized (PairCipherState.lock) {
            char[] alphabet = decodeAlphabet;
            char size = alphabetSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    // Equal pairs skip the grid and have shift subtracted from each character.
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        // With alphabetSize 6, the character value 14 is row 2, column 2 and 20 is
                        // row 3, column 2. The columns match, so each moves up one row, to rows 1
                        // and 2, giving grid indexes 8 and 14. Row 0 wraps to row 5 through (0 + 6
                        // - 1) % 6.
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int index = PairCipherState.index;
                            output[index] = alphabet[firstPosition];
                            output[index + 1] = alphabet[secondPosition];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int index = PairCipherState.index;
                            output[index] = alphabet[firstPosition];
                            output[index + 1] = alphabet[secondPosition];
                        } else {
                            int firstPosition = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondPosition = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            int index = PairCipherState.index;
                            output[index] = alphabet[firstPosition];
                            output[index + 1] = alphabet[secondPosition];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Finds the client field on the probe WebView. If the field holds clientInstance directly, the
     * attempt is marked fetched. If the field's value in turn holds clientInstance in a matching
     * field, it is marked failed, which resolveProxy reads as "look one level deeper". If neither
     * holds, the attempt stays not done.
     */
    private static <T> ProxyAttempt resolveClientState(WebView webView, T clientInstance, final FieldFilter clientFilter) {
        ProxyAttempt proxyAttempt = new ProxyAttempt();
        // The view-level search uses the whitelist and retry limit from settings, and the nested
        // search below uses the domains and timeout limit.
        FieldProxy viewProxy = createViewProxy(webView, clientFilter, getSettings().getWhitelist(), getSettings().getRetryLimit());
        if (viewProxy != null) {
            int cycle = (cycleValue + 73) % 128;
            cycleIndex = cycle;
            if (cycle % 2 == 0) {
                viewProxy.getValue();
                throw null;
            }
            Object value = viewProxy.getValue();
            // Identity, not equality: only the exact wrapper installed by initProxyClients counts
            // as a direct hit.
            if (value == clientInstance) {
                proxyAttempt.markFetched();
                int cycle2 = (cycleIndex + 49) % 128;
                cycleValue = cycle2;
            } else {
                FieldProxy nestedProxy = createProxyForValue(value, clientFilter, getSettings().getDomains(), getSettings().getTimeoutLimit());
                if (nestedProxy != null && nestedProxy.getValue() == clientInstance) {
                    int cycle3 = (cycleIndex + 69) % 128;
                    cycleValue = cycle3;
                    if (cycle3 % 2 != 0) {
                        proxyAttempt.markFailed();
                        throw null;
                    }
                    proxyAttempt.markFailed();
                }
            }
        }
        return proxyAttempt;
    }

    /**
     * Returns null until the probe has recorded a result. For a direct result, it returns the
     * view-level proxy. For a nested result, it descends into the field's value unless that value
     * needs no unwrapping. Any throwable is logged and gives null, which the public getters turn
     * into a RuntimeException.
     */
    private static <T> FieldProxy<T> resolveProxy(WebView webView, final FieldFilter clientFilter, ProxyAttempt attempt) {
        FieldProxy viewProxy;
        try {
            if (!attempt.isDone()) {
                return null;
            }
            int cycle = (cycleIndex + 79) % 128;
            cycleValue = cycle;
            viewProxy = createViewProxy(webView, clientFilter, getSettings().getWhitelist(), getSettings().getRetryLimit());
            if (attempt.isFailed() && viewProxy != null) {
                int cycle2 = (cycleValue + 73) % 128;
                cycleIndex = cycle2;
                if (cycle2 % 2 == 0) {
                    viewProxy.getValue();
                    throw null;
                }
                Object value = viewProxy.getValue();
                // The matchers require a declared type of exactly WebViewClient or
                // WebChromeClient. A runtime class equal to that type means a plain base instance
                // with no inner client, so the view field itself is returned. A null value is
                // returned the same way. A subclass instance, such as a platform wrapper, is
                // searched one level in.
                if (value == null || value.getClass().equals(viewProxy.getField().getType())) {
                    return viewProxy;
                }
                viewProxy = createProxyForValue(value, clientFilter, getSettings().getDomains(), getSettings().getTimeoutLimit());
            }
        } catch (Throwable th) {
            ErrorLogger.log(decodeTableString(true, "", new int[]{}).intern(),
                    decodeTableString(true, null, new int[]{}).intern(), th, false);
            return null;
        }
        int cycle3 = (cycleIndex + 41) % 128;
        cycleValue = cycle3;
        if (cycle3 % 2 == 0) {
            return viewProxy;
        }
        throw null;
    }

    // Decodes a string from the shared table: optional mask, rotation, reversal and shift.
    private static String decodeTableString(boolean reverse, String mask, int[] params) {
        // The params hold, in order, the offset, length, shift and rotation. A slice of
        // decodeTable is copied, then optionally unmasked, rotated, reversed and shifted, in that
        // order.
        try {
            // ISO-8859-1 maps each character to one byte, so mask byte i lines up with character
            // i.
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            // ShiftCipherState.index is static scratch shared by all calls, so decoding is
            // serialized on its lock.
            synchronized (ShiftCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Unmasking takes each character times two, plus the mask bit, minus the previous
                // output character. For example, characters 10 and 15 with mask bits 1 and 0 give
                // 21, then 30 - 21 = 9.
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        int index = ShiftCipherState.index;
                        if (maskBytes[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        ShiftCipherState.index = index + 1;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, abcde becomes
                // cdeab, because the first two move to the end and the other three move to the
                // front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        int index = ShiftCipherState.index;
                        reversed[index] = chars[length - index - 1];
                        ShiftCipherState.index = index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        int index = ShiftCipherState.index;
                        // Subtracts params[2], the same value as shift, from every character.
                        chars[index] -= params[2];
                        ShiftCipherState.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Lets the checked UnsupportedEncodingException from getBytes, or any other throwable,
            // leave the method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Two independent flags, "not done" until either is set. resolveClientState sets fetched for a
     * client stored directly in a WebView field and failed for one found one level deeper, and
     * resolveProxy branches on that.
     */
    public static final class ProxyAttempt {
        private boolean failed;
        private boolean fetched;

        private ProxyAttempt() {
            this.fetched = false;
            this.failed = false;
        }

        private boolean isFetched() {
            return this.fetched;
        }

        public final void markFetched() {
            this.fetched = true;
        }

        public final boolean isFailed() {
            return this.failed;
        }

        public final void markFailed() {
            this.failed = true;
        }

        public final boolean isDone() {
            return isFetched() || isFailed();
        }
    }

    /**
     * A null intent is ignored silently. Otherwise BrandSafetyUtils.detectAdClick sees the intent
     * before Context.startActivity is called. ActivityNotFoundException is not caught here but
     * passes to the caller, which openIntentUrl relies on.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.supersonicads");
        context.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler accepts the throw.
        // Callers write "throw rethrow(...)" so the compiler knows control ends there.
        throw (T) thrown;
    }
}
