/*
 * Holds a WebView weakly and replaces its WebViewClient and WebChromeClient with tracking clients.
 * Each tracking client combines the client already installed, read through WebViewHelper, with the
 * one passed in. Whether the WebViewClient hook succeeded is kept in attached, and that tracking
 * client is kept weakly so getClient can return it while it is alive. Failures in either hook are
 * logged through Logger2 with messages built by decryptString and are not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {

    /**
     * Together with useChars, picks the decryptString input: bytes when this is true, otherwise
     * chars when useChars is true, otherwise the int codes.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry looked up by decryptString.
     */
    private static int charOffset = 124;
    private static char[] alphabet = {};

    /**
     * Held weakly, so getClient returns null once the tracking client has been collected or if no
     * hook has succeeded yet.
     */
    private WeakReference<WebViewClientProvider> clientRef;
    /**
     * Once the view is collected, getWebView returns null and both hook methods do nothing beyond
     * clearing attached.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * True only while the most recent hookWebViewClient call succeeded; a null view or an
     * exception clears it.
     */
    private boolean attached;

    public WebViewWrapper(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    /**
     * The existing client is read before setWebViewClient replaces it, so the tracking client can
     * wrap it.
     */
    public void hookWebViewClient(WebViewClient webViewClient) {
        WebView wv = getWebView();
        if (wv != null) {
            try {
                WebViewClient existingWebViewClient = WebViewHelper.getWebViewClient(wv);
                TrackingWebViewClient trackingClient = new TrackingWebViewClient(existingWebViewClient, webViewClient);
                setClient(trackingClient);
                wv.setWebViewClient(trackingClient);

                attached = true;
                return;
            } catch (Exception e) {
                // Logs two generated strings with the exception and a false flag, then falls
                // through to clear attached.
                Logger2.log(decryptString(null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, "").intern(), decryptString(null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, "").intern(), e, false);
            }
        }
        attached = false;
    }

    public WebViewClientProvider getClient() {
        if (clientRef != null) {
            return clientRef.get();
        }
        return null;
    }

    private void setClient(WebViewClientProvider connectedWebViewClient) {
        clientRef = new WeakReference<>(connectedWebViewClient);
    }

    // Creates a weak reference to the hook without keeping it.
    private static void trackChromeClient(WebViewTracking.ChromeClientHook hook) {
        new WeakReference<>(hook);
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    /**
     * Wraps the installed WebChromeClient in the same way as hookWebViewClient, but its outcome
     * leaves attached unchanged.
     */
    public void hookWebChromeClient(WebChromeClient webChromeClient) {
        WebView wv = getWebView();
        if (wv != null) {
            try {
                WebChromeClient existingWebChromeClient = WebViewHelper.getWebChromeClient(wv);
                TrackingWebChromeClient trackingClient = new TrackingWebChromeClient(existingWebChromeClient, webChromeClient);
                trackChromeClient(trackingClient);
                wv.setWebChromeClient(trackingClient);
            } catch (Exception e) {
                Logger2.log(decryptString(null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "").intern(), decryptString(null, 127 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), null, "").intern(), e, false);
            }
        }
    }

    public boolean isAttached() {
        return attached;
    }

    // Decodes an obfuscated string through the lookup table, reading the input backwards.
    private static String decryptString(String encoded, int key, int[] codes, String encodedBytes) {
        // Checked exceptions from getBytes, and any other throwable, are rethrown unchanged
        // through sneakyThrow.
        try {
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String decoded;
            // StringDecodeState holds the shared length and index, so the lock keeps concurrent
            // calls from overwriting each other's progress.
            synchronized (StringDecodeState.lock) {
                char[] table = alphabet;
                int offset = charOffset;
                if (useBytes) {
                    char[] result = new char[StringDecodeState.length = bytes.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int index = StringDecodeState.index;
                        // Output index i reads input position length-1-i, so the result comes out
                        // reversed: with three bytes, result[0] comes from bytes[2]. The byte path
                        // adds key to the input value, while the other two paths subtract it.
                        result[index] = (char) (table[bytes[StringDecodeState.length - 1 - index] + key] - offset);
                        StringDecodeState.index = index + 1;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[StringDecodeState.length = chars.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        int index = StringDecodeState.index;
                        result[index] = (char) (table[chars[StringDecodeState.length - 1 - index] - key] - offset);
                        StringDecodeState.index = index + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[StringDecodeState.length = codes.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    int index = StringDecodeState.index;
                    result[index] = (char) (table[codes[StringDecodeState.length - 1 - index] - key] - offset);
                    StringDecodeState.index = index + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
