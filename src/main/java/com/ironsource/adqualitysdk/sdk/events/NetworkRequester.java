package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderFactory;
import unnamed.Signer;

public final class NetworkRequester {
    private static int interceptedActionKeyCode;
    private static int lastKeyEventActionFlags = 1;
    private static char[] motionVectorHistory = {};
    private static long upAbsX = -6034138944606825901L;

    public static HttpResult post(JSONObject requestBody, String endpointUrl) {
        String payload = null;
        lastKeyEventActionFlags = (interceptedActionKeyCode + 91) % 128;
        int disconnectThreshold = lastKeyEventActionFlags % 2 == 0 ? 27133 : 400;
        try {
            HttpURLConnection connection = configureConnection(endpointUrl);
            byte[] payloadBytes = prepareBody(connection, requestBody);
            long requestStart = Clock.now();
            writeBody(connection, payloadBytes);
            payload = readResponse(connection);
            int statusCode = IronSourceNetworkBridge.httpUrlConnectionGetResponseCode(connection);
            String statusMessage = connection.getResponseMessage();
            if (statusCode >= disconnectThreshold) {
                IronSourceNetworkBridge.httpUrlConnectionDisconnect(connection);
                lastKeyEventActionFlags = (interceptedActionKeyCode + 1) % 128;
            }
            return new HttpResult(payload, statusCode, statusMessage, Clock.now() - requestStart);
        } catch (Throwable ex) {
            AdQualityLogger.logErrorThrowable(decryptText("", 1 - KeyEvent.normalizeMetaState(0)).intern(), decodeString(false, "", new int[]{}).intern() + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    private static String signBody(JSONObject requestBody) {
        String rawBody = requestBody.toString();
        String bodyHash = Hasher.hash(rawBody);
        String step1 = rawBody.substring(0, rawBody.lastIndexOf(125));
        StringBuilder stringBuilder = StringBuilderFactory.create(step1);
        stringBuilder.append(decryptText("", TextUtils.getOffsetAfter("", 0) + 1).intern());
        stringBuilder.append(bodyHash);
        String sign = Signer.sign(decryptText("", -TextUtils.lastIndexOf("", '0', 0, 0)), stringBuilder);
        interceptedActionKeyCode = (lastKeyEventActionFlags + 65) % 128;
        if (interceptedActionKeyCode % 2 != 0) {
            try {
                throw new NullPointerException();
            } catch (Throwable th) {
                throw th;
            }
        }
        return sign;
    }

    public static HttpResult get(String endpointUrl) {
        String payload = null;
        lastKeyEventActionFlags = (interceptedActionKeyCode + 63) % 128;
        try {
            HttpURLConnection connection = openConnection(endpointUrl);
            long requestStart = Clock.now();
            payload = readResponse(connection);
            int statusCode = IronSourceNetworkBridge.httpUrlConnectionGetResponseCode(connection);
            String statusMessage = connection.getResponseMessage();
            // the connection is released only on an error status
            if (statusCode >= 400) {
                IronSourceNetworkBridge.httpUrlConnectionDisconnect(connection);
                lastKeyEventActionFlags = (interceptedActionKeyCode + 23) % 128;
            }
            return new HttpResult(payload, statusCode, statusMessage, Clock.now() - requestStart);
        } catch (Throwable ex) {
            AdQualityLogger.logErrorThrowable(decryptText("", View.resolveSizeAndState(0, 0, 0) + 1).intern(), decodeString(false, "", new int[]{}).intern() + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    private static byte[] prepareBody(HttpURLConnection connection, JSONObject requestBody) throws JSONException, UnsupportedEncodingException {
        String rawBody = signBody(requestBody);
        byte[] payload = rawBody.getBytes(decryptText("", 1 - Color.red(0)).intern());
        if (isOversized(rawBody)) {
            lastKeyEventActionFlags = (interceptedActionKeyCode + 33) % 128;
            connection.setRequestProperty(decodeString(false, "", new int[]{}).intern(), decodeString(false, "\u0001\u0001\u0001\u0001", new int[]{}).intern());
            payload = gzip(payload);
        }
        lastKeyEventActionFlags = (interceptedActionKeyCode + 95) % 128;
        return payload;
    }

    private static HttpURLConnection configureConnection(String endpointUrl) throws IOException {
        URL url = new URL(endpointUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(decodeString(false, "", new int[]{}).intern());
        connection.setRequestProperty(decodeString(true, null, new int[]{}).intern(), decryptText("", ExpandableListView.getPackedPositionType(0L) + 1).intern());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        lastKeyEventActionFlags = (interceptedActionKeyCode + 73) % 128;
        if ((lastKeyEventActionFlags % 2 == 0 ? (char) 25 : '1') == '1') {
            return connection;
        }
        Object obj = null;
        obj.hashCode();
        return connection;
    }

    // Rebuilds a string from the shared char table using offset, length, shift and rotation taken from config.
    private static String decodeString(boolean rotateBack, String source, int[] config) {
        try {
            byte[] encoded = source != null ? source.getBytes("") : null;
            synchronized (DecodeState.lock) {
                String result;
                int encStart = config[0];
                int encLen = config[1];
                int shift = config[2];
                int remaining = config[3];
                char[] chars = new char[encLen];
                System.arraycopy(motionVectorHistory, encStart, chars, 0, encLen);
                if (encoded != null) {
                    char[] dec = new char[encLen];
                    char prev = 0;
                    DecodeState.position = 0;
                    while (true) {
                        int index = DecodeState.position;
                        if (index >= encLen) {
                            break;
                        }
                        if (encoded[index] == 1) {
                            dec[index] = (char) ((chars[index] << 1) + 1 - prev);
                        } else {
                            dec[index] = (char) ((chars[index] << 1) - prev);
                        }
                        prev = dec[index];
                        DecodeState.position = index + 1;
                    }
                    chars = dec;
                }
                if (remaining > 0) {
                    char[] dec2 = new char[encLen];
                    System.arraycopy(chars, 0, dec2, 0, encLen);
                    int headLength = encLen - remaining;
                    System.arraycopy(dec2, 0, chars, headLength, remaining);
                    System.arraycopy(dec2, remaining, chars, 0, headLength);
                }
                if (rotateBack) {
                    char[] dec3 = new char[encLen];
                    DecodeState.position = 0;
                    while (true) {
                        int index = DecodeState.position;
                        if (index >= encLen) {
                            break;
                        }
                        dec3[index] = chars[(encLen - index) - 1];
                        DecodeState.position = index + 1;
                    }
                    chars = dec3;
                }
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (true) {
                        int index = DecodeState.position;
                        if (index >= encLen) {
                            break;
                        }
                        chars[index] = (char) (chars[index] - config[2]);
                        DecodeState.position = index + 1;
                    }
                }
                result = new String(chars);
                return result;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // XOR-decodes everything after the four-char key prefix.
    private static String decryptText(String source, int revision) {
        char[] encoded = source != null ? source.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] reordered = CharShuffler.partition(upAbsX, encoded, revision);
            for (CharShuffler.secondIndex = 4; CharShuffler.secondIndex < reordered.length; CharShuffler.secondIndex++) {
                CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                reordered[CharShuffler.secondIndex] = (char) (((char) (reordered[CharShuffler.secondIndex] ^ reordered[CharShuffler.secondIndex % 4])) ^ CharShuffler.firstIndex * upAbsX);
            }
            return new String(reordered, 4, reordered.length - 4);
        }
    }

    private static String readResponse(HttpURLConnection connection) {
        BufferedReader responseReader = null;
        InputStream inputStream = null;
        String payload = null;
        try {
            inputStream = IronSourceNetworkBridge.urlConnectionGetInputStream(connection);
            responseReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer responseBuffer = new StringBuffer();
            while (true) {
                String line = responseReader.readLine();
                if (line == null) {
                    payload = responseBuffer.toString();
                    break;
                }
                if (responseBuffer.length() > 0) {
                    responseBuffer.append('\r');
                    lastKeyEventActionFlags = (interceptedActionKeyCode + 51) % 128;
                }
                responseBuffer.append(line);
                lastKeyEventActionFlags = (interceptedActionKeyCode + 99) % 128;
            }
        } catch (Throwable ex) {
            AdQualityLogger.logErrorThrowable(decryptText("", 1 - ExpandableListView.getPackedPositionType(0)).intern(), decryptText("", Color.alpha(0) + 1).intern(), ex);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(responseReader);
        }
        return payload;
    }

    private static void writeBody(HttpURLConnection connection, byte[] payloadBytes) throws IOException {
        connection.connect();
        DataOutputStream bodyStream = new DataOutputStream(IronSourceNetworkBridge.urlConnectionGetOutputStream(connection));
        bodyStream.write(payloadBytes);
        bodyStream.flush();
        closeQuietly(bodyStream);
        lastKeyEventActionFlags = (interceptedActionKeyCode + 47) % 128;
    }

    private static HttpURLConnection openConnection(String endpointUrl) throws IOException {
        URL url = new URL(endpointUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(decodeString(false, "", new int[]{}).intern());
        lastKeyEventActionFlags = (interceptedActionKeyCode + 41) % 128;
        return connection;
    }

    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            interceptedActionKeyCode = (lastKeyEventActionFlags + 61) % 128;
            try {
                stream.close();
                if (interceptedActionKeyCode % 2 != 0) {
                    int unused = 8 / 0;
                }
            } catch (Throwable th) {
                return;
            }
            interceptedActionKeyCode = (lastKeyEventActionFlags + 7) % 128;
        }
    }

    public static String getBody(HttpResult result) {
        if ((result == null ? 'S' : 'T') == 'S') {
            lastKeyEventActionFlags = (interceptedActionKeyCode + 125) % 128;
            if (lastKeyEventActionFlags % 2 != 0) {
                return null;
            }
            Object obj = null;
            obj.hashCode();
            return null;
        }
        String body = result.body();
        interceptedActionKeyCode = (lastKeyEventActionFlags + 17) % 128;
        if (interceptedActionKeyCode % 2 == 0) {
            return body;
        }
        Object obj2 = null;
        obj2.hashCode();
        return body;
    }

    private static byte[] gzip(byte[] bytes) {
        GZIPOutputStream gos = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            gos.write(bytes);
            gos.flush();
            gos.close();
            // already closed, nothing left to release
            gos = null;
            byteArray = bos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (Exception e2) {
                }
            }
        }
        interceptedActionKeyCode = (lastKeyEventActionFlags + 115) % 128;
        return byteArray;
    }

    private static boolean isOversized(String body) {
        lastKeyEventActionFlags = (interceptedActionKeyCode + 73) % 128;
        boolean tooLarge = body.length() > 256;
        Object obj = null;
        if ((tooLarge ? ' ' : '\b') != 8) {
            lastKeyEventActionFlags = (interceptedActionKeyCode + 17) % 128;
            if (lastKeyEventActionFlags % 2 != 0) {
                return true;
            }
            obj.hashCode();
            return true;
        }
        return false;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
