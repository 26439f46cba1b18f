/*
 * Keeps string key-value pairs in a PrefsStore and offers both synchronous calls and asynchronous
 * variants of them. Each async method posts its work to one lazily created background Handler,
 * which is static and so shared by every instance. Results go back to the caller through
 * MainThreadPoster. A timestamped put stores the value under the key and the current Clock time
 * under a key derived by encodeKey. isExpired reads that derived key, so both methods must derive
 * it the same way.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;

import unnamed.StringBuilderFactory;
import unnamed.StringDecoder;

public class AsyncStorage {
    /**
     * Created once, under the class lock in getHandler, and then reused by every AsyncStorage
     * instance.
     */
    private static Handler handler;
    /**
     * keyA, keyB, offsetA and the two tables are the inputs decodeString reads on every call.
     */
    private static int keyA = -2111080709;
    private static int keyB = -690184065;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    private static int offsetA = 120;
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * All reads and writes go through this store, whether they run on the calling thread or the
     * background handler.
     */
    private PrefsStore storage;

    public interface BooleanCallback {
        void onResult(boolean z);
    }

    public interface DoneCallback {
        void onDone();
    }

    public interface StringCallback {
        void onValue(String str);
    }

    public AsyncStorage(Context context, String group, String storeName) {
        this.storage = new PrefsStore(context, group, storeName);
    }

    /**
     * Runs on the calling thread, with no handler hop.
     */
    public final void remove(String key) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        this.storage.remove(key);
        int i2 = stateCounter + 57;
        stateIndex = i2 % 128;
    }

    public final void getAsync(final String key, final StringCallback callback) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                // The read runs on the background handler thread, which keeps storage access off
                // the caller's thread.
                final String value = AsyncStorage.this.getValue(key);
                MainThreadPoster.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        // The callback is called with no null check, so getAsync needs a non-null
                        // callback.
                        callback.onValue(value);
                    }
                });
            }
        });
        int i = stateIndex + 3;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void putWithTimestampAsync(final String key, final String value, final DoneCallback callback) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                // The value and its timestamp are both written before the callback is handed on,
                // so anything it triggers sees both entries.
                AsyncStorage.this.putWithTimestamp(key, value);
                AsyncStorage.invokeCallback(AsyncStorage.this, callback);
            }
        });
        int i = stateIndex + 107;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void putAsync(final String key, final String value, final DoneCallback callback) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                AsyncStorage.this.put(key, value);
                AsyncStorage.invokeCallback(AsyncStorage.this, callback);
            }
        });
        int i = stateIndex + 105;
        stateCounter = i % 128;
    }

    public final void checkExpiredAsync(final String key, final long maxAge, final BooleanCallback callback) {
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                // The expiry check runs in the background, and only the boolean crosses to the
                // main thread.
                final boolean isExpired = AsyncStorage.this.isExpired(key, maxAge);
                MainThreadPoster.post(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onResult(isExpired);
                    }
                });
            }
        });
        int i = stateIndex + 1;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeString(byte b, int n, short s, int a, int b2) {
        // Builds a string one char at a time from the byte table, or from the short table when the
        // byte table is null. It holds SharedState3.lock because its working values live in shared
        // static fields.
        String s1;

        synchronized (SharedState3.lock) {
            StringBuilder sb = new StringBuilder();
            int len = a + offsetA;

            int len2 = 0;
            // A length of exactly -1 means the real length is read from the table entry at b2 +
            // keyB.
            if (len == -1) {
                len2 = 1;
            }

            if (len2 != 0) {
                if (byteTable != null) {
                    byte b3 = byteTable[b2 + keyB];
                    len = (byte) (b3 + offsetA);

                } else {
                    short s2 = shortTable[b2 + keyB];
                    len = (short) (s2 + offsetA);
                }
            }
            // A length of zero or less skips the loop, and the method returns an empty string.
            if (len > 0) {
                SharedState3.counterB = (b2 + len) - 2 + keyB + len2;
                SharedState3.byteValue = b;
                int n1 = n + keyA;
                char cur = (char) n1;
                SharedState3.charA = cur;
                sb.append(cur);
                SharedState3.charB = SharedState3.charA;
                SharedState3.counterA = 1;
                // Each char after the first is the previous char plus ((table entry + s) XOR b),
                // reading the table backwards. Example: previous char 97, entry + s = 3 and b = 1
                // give 97 + (3 ^ 1) = 99.
                while (SharedState3.counterA < len) {
                    if (byteTable != null) {
                        int index = SharedState3.counterB;
                        SharedState3.counterB = index - 1;
                        byte b4 = byteTable[index];
                        byte b5 = (byte) (b4 + s);
                        SharedState3.charA = (char) (SharedState3.charB + (b5 ^ SharedState3.byteValue));
                    } else {
                        int index2 = SharedState3.counterB;
                        SharedState3.counterB = index2 - 1;
                        short shortSum = shortTable[index2];
                        short shortVal = (short) (shortSum + s);
                        SharedState3.charA = (char) (SharedState3.charB + (shortVal ^ SharedState3.byteValue));
                    }
                    sb.append(SharedState3.charA);
                    SharedState3.charB = SharedState3.charA;
                    int counter = SharedState3.counterA;
                    SharedState3.counterA = counter + 1;
                }
            }

            String result = sb.toString();
            s1 = result;
        }

        return s1;
    }

    public static Handler getHandler() {
        Handler handler1;

        synchronized (AsyncStorage.class) {
            // The null check runs inside the class lock, so concurrent first calls still create
            // only one thread.
            if (handler == null) {
                String obfField = decodeString((byte) Color.blue(0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2111080784,
                        (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                        ExpandableListView.getPackedPositionGroup(0L) - 105,
                        690184065 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                String interned = obfField.intern();

                HandlerThread th = new HandlerThread(interned);
                // The thread must be started before getLooper, because a HandlerThread that is not
                // alive returns a null looper.
                th.start();
                Handler newHandler = new Handler(th.getLooper());
                handler = newHandler;
            }

            handler1 = handler;
        }
        return handler1;
    }

    /**
     * A task is posted to the main thread only for a non-null callback. A null callback posts
     * nothing.
     */
    private void runCallback(final DoneCallback callback) {
        int i = stateIndex + 11;
        stateCounter = i % 128;
        if (callback != null) {
            MainThreadPoster.post(new BaseTask() {
                @Override
                public final void execute() {
                }
            });
        }
        int i2 = stateIndex + 91;
        stateCounter = i2 % 128;
    }

    /**
     * Synchronous read on the caller's thread. getAsync calls it from the background handler.
     */
    public final String getValue(String key) {
        int i = stateCounter + 105;
        stateIndex = i % 128;
        String string = this.storage.get(key);
        int i2 = stateCounter + 59;
        stateIndex = i2 % 128;
        return string;
    }

    public final void put(String key, String value) {
        int i = stateCounter + 17;
        stateIndex = i % 128;
        this.storage.put(key, value);
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The value is written first, then the time under the derived key.
     */
    public final void putWithTimestamp(String key, String value) {
        int i = stateCounter + 75;
        stateIndex = i % 128;
        put(key, value);
        // The time is stored as a decimal string so that isExpired can read it back with
        // Long.parseLong.
        put(encodeKey(key), Long.toString(Clock.now()));
        int i3 = stateCounter + 63;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns true when there is no timestamp entry, so a key written only with put counts as
     * expired.
     */
    public final boolean isExpired(String key, long maxAge) {
        int i = stateIndex + 49;
        stateCounter = i % 128;
        String stored = getValue(encodeKey(key));
        // Elapsed time equal to maxAge already counts as expired. With a stored 1000 and now 1500,
        // maxAge 500 gives true and maxAge 501 gives false.
        if (stored == null || Clock.now() - Long.parseLong(stored) >= maxAge) {
            return true;
        }
        int i2 = stateIndex + 63;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 47 / 0;
        }
        return false;
    }

    /**
     * Passes key and offset straight to PrefsStore.getMap. The meaning of offset is decided there.
     */
    public final HashMap<String, String> getMap(String key, int offset) {
        int i = stateCounter + 77;
        stateIndex = i % 128;
        HashMap<String, String> map = this.storage.getMap(key, offset);
        int i3 = stateIndex + 123;
        stateCounter = i3 % 128;
        return map;
    }

    /**
     * Synchronous pass-through to the store, on the calling thread.
     */
    public final int getInt(String key) {
        int i = stateCounter + 59;
        stateIndex = i % 128;
        int value = this.storage.getInt(key);
        if (i % 2 != 0) {
            int unused = 4 / 0;
        }
        return value;
    }

    /**
     * Builds the timestamp key from the caller's key and a string from decodeString. Both
     * putWithTimestamp and isExpired call this method.
     */
    private static String encodeKey(String str) {
        StringBuilder sb = StringBuilderFactory.newBuilder(str);
        byte appInfo = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        float friction = ViewConfiguration.getScrollFriction();
        String obfField = decodeString(appInfo,
                2111080756 - (friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1),
                (short) Drawable.resolveOpacity(0, 0),
                KeyEvent.keyCodeFromString("") - 109,
                690184079 - (android.os.Process.myPid() >> 22));
        // StringDecoder combines the builder holding the original key with the string from
        // decodeString.
        String decoded = StringDecoder.decode(obfField, sb);
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return decoded;
    }

    /**
     * Static entry point that the anonymous tasks use to reach runCallback on a given instance.
     */
    public static void invokeCallback(AsyncStorage asyncStorage, DoneCallback callback) {
        int i = stateCounter + 103;
        stateIndex = i % 128;
        boolean odd = i % 2 != 0;
        asyncStorage.runCallback(callback);
        if (odd) {
            throw null;
        }
    }
}
