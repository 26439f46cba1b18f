/*
 * Tracks requests per key with a time-to-live. trackDirect and trackCached wrap a name and
 * parameters in a request and pass it to enqueueOrSend, which queues the work while the global
 * Config is not ready and otherwise calls submit at once. submit asks the AsyncStorage whether the
 * entry for the request key has outlived the Config TTL, and an AppSettings$1 callback handles the
 * answer. A lifecycle callback registered in the constructor drains the queued tasks, and
 * pendingTasks is only read or changed while this instance's lock is held. The static accessors
 * let the separate callback classes reach private state.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppSettings {
    private static char[] charTable;
    // Opaque control-flow counters; their parity selects the path taken by the accessors below.
    private static int seedCounter = 1;
    private static String cachedPrefix;
    private static int branchCounter;
    /**
     * Deferred dispatches that wait for Config to become ready; guarded by this instance's monitor
     * in both enqueueOrSend and the lifecycle callback.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Storage that answers expiry checks and returns stored values by request key.
     */
    private AsyncStorage requestSender;
    private ApiRequestManager listener;
    /**
     * Prefix of every token built in submit, read through the synchronized getAppKey.
     */
    private String appKey;

    static {
        // The table must be filled before decodeString runs, because cachedPrefix is decoded from
        // it on the next line.
        initCharTable();
        cachedPrefix = decodeString(true, null, new int[]{}).intern();
        int i = seedCounter + 81;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * The constructor registers a lifecycle callback with the global Config that stays tied to
     * this instance.
     */
    public AppSettings(Context context, ApiRequestManager apiRequestManager, String appKey) {
        // The storage is opened with the context and two decoded constant names.
        requestSender = new AsyncStorage(context, decodeString(true, "", new int[]{}).intern(), decodeString(true, "", new int[]{}).intern());
        this.listener = apiRequestManager;
        this.appKey = appKey;
        final AppSettings self = this;
        Config.getInstance().addLifecycleCallback(new LifecycleCallback() {
            @Override
            public final void onLifecycleEvent() {
                ArrayList<Runnable> pending;
                // The queue is copied and cleared under the same lock that enqueueOrSend uses, so
                // a task is either in this snapshot or added after the clear and kept for the next
                // event.
                synchronized (self) {
                    pending = new ArrayList<>(getPendingTasks(self));
                    getPendingTasks(self).clear();
                }
                // Tasks run outside the lock, so a task that re-enters enqueueOrSend can take the
                // monitor again, and tasks added meanwhile cannot change the list being iterated.
                for (Runnable runnable : pending) {
                    runnable.run();
                }
            }
        });
    }

    // Decodes a string from the shared character table.
    private static String decodeString(boolean reverse, String str, int[] params) {
        try {
            char[] chars;
            char[] buffer;
            // A non-null str supplies a per-character bit array, and a null str skips that pass.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            // The lock serialises use of the shared static DecodeState.index loop counter.
            synchronized (DecodeState.lock) {
                // params holds, in order, the start offset in charTable, the length, a subtraction
                // key and a rotation count.
                int startIndex = params[0];
                int j = params[1];
                int key = params[2];
                int mode = params[3];
                buffer = charTable;
                chars = new char[j];
                System.arraycopy(buffer, startIndex, chars, 0, j);
                if (bytes != null) {
                    buffer = new char[j];
                    char previousChar = '\0';

                    for (DecodeState.index = 0; DecodeState.index < j; ++DecodeState.index) {
                        if (bytes[DecodeState.index] == 1) {
                            // Each output char is twice the source char plus the bit, minus the
                            // previous output char; with source 3 and 5 and bits 1 and 0, the
                            // outputs are 6+1-0=7 and 10-7=3.
                            buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previousChar);
                        } else {
                            buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previousChar);
                        }

                        previousChar = buffer[DecodeState.index];
                    }

                    chars = buffer;
                }

                if (mode > 0) {
                    buffer = new char[j];
                    System.arraycopy(chars, 0, buffer, 0, j);
                    // Rotates left by mode places: with length 5 and mode 2, "abcde" becomes
                    // "cdeab".
                    System.arraycopy(buffer, 0, chars, j - mode, mode);
                    System.arraycopy(buffer, mode, chars, 0, j - mode);
                }

                if (reverse) {
                    buffer = new char[j];

                    for (DecodeState.index = 0; DecodeState.index < j; ++DecodeState.index) {
                        buffer[DecodeState.index] = chars[j - DecodeState.index - 1];
                    }

                    chars = buffer;
                }

                if (key > 0) {
                    for (DecodeState.index = 0; DecodeState.index < j; ++DecodeState.index) {
                        // Subtracts the key from every char after the rotation and reversal.
                        chars[DecodeState.index] -= params[2];
                    }
                }

                return new String(chars);
            }
        } catch (Throwable th) {
            // Rethrows any failure, checked ones included, without wrapping it or declaring it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Lets the inner callback classes reach the private request manager, for example to unregister
     * a ready callback.
     */
    public static ApiRequestManager getListener(AppSettings appSettings) {
        int index = (branchCounter + 115) % 128;
        seedCounter = index;
        boolean z = index % 2 != 0;
        ApiRequestManager requestManager = appSettings.listener;
        if (z) {
            seedCounter = (branchCounter + 95) % 128;
            return requestManager;
        }
        throw null;
    }

    public static String getTokenPrefix() {
        int index = (branchCounter + 123) % 128;
        seedCounter = index;
        boolean z = index % 2 != 0;
        String prefix = cachedPrefix;
        if (z) {
            return prefix;
        }
        throw null;
    }

    public static AsyncStorage getRequestSender(AppSettings appSettings) {
        int index = (seedCounter + 73) % 128;
        branchCounter = index;
        boolean z = index % 2 != 0;
        AsyncStorage storage = appSettings.requestSender;
        if (z) {
            throw null;
        }
        return storage;
    }

    /**
     * Returns the live list itself, so callers must hold this instance's lock while using it.
     */
    public static List getPendingTasks(AppSettings appSettings) {
        int index = (seedCounter + 45) % 128;
        branchCounter = index;
        boolean z = index % 2 != 0;
        List pendingTasks = appSettings.pendingTasks;
        if (z) {
            int i = 74 / 0;
        }
        return pendingTasks;
    }

    /**
     * Synchronised so the key is read under the same monitor that guards the pending queue.
     */
    private synchronized String getAppKey() {
        int index = seedCounter;
        branchCounter = (index + 87) % 128;
        String appKey = this.appKey;
        int i = (index + 19) % 128;
        branchCounter = i;
        if (i % 2 != 0) {
            int i1 = 56 / 0;
        }
        return appKey;
    }

    /**
     * Wraps the arguments in a PlainRequest and returns whatever enqueueOrSend returns, including
     * null for a request without URL or token.
     */
    public final String trackDirect(String name, String parameters, ResolveContext resolveContext) {
        String enqueueOrSend = enqueueOrSend(new Request2.PlainRequest(name, parameters), resolveContext);
        int index = branchCounter;
        int i = (index + 107) % 128;
        seedCounter = i;
        boolean z = i % 2 != 0;
        if (z) {
            return enqueueOrSend;
        } else {
            throw null;
        }
    }

    /**
     * Static route into the private submit, used by the deferred task in enqueueOrSend and by the
     * ready callback class.
     */
    public static void dispatchRequest(AppSettings appSettings, final Request2 request, final ResolveContext resolveContext) {
        int index = (branchCounter + 15) % 128;
        seedCounter = index;
        boolean z = index % 2 == 0;
        appSettings.submit(request, resolveContext);
        if (z) {
            throw null;
        }
    }

    /**
     * Same path as trackDirect, but with a CachedRequest.
     */
    public final String trackCached(String name, String parameters, ResolveContext resolveContext) {
        String enqueueOrSend = enqueueOrSend(new Request2.CachedRequest(name, parameters), resolveContext);
        int index = (branchCounter + 125) % 128;
        seedCounter = index;
        boolean z = index % 2 != 0;
        if (z) {
            return enqueueOrSend;
        } else {
            throw null;
        }
    }

    /**
     * Starts the expiry check and returns without waiting; the AppSettings$1 callback carries the
     * token, request, key and context forward.
     */
    private void submit(final Request2 request, final ResolveContext resolveContext) {
        String tokenPrefix = request.getPrefix();
        // The token is the app key, then a decoded constant, then the request's own prefix.
        final String token = getAppKey() + decodeString(true, "", new int[]{}).intern() + tokenPrefix;
        final String requestKey = request.getKey();
        requestSender.isExpiredAsync(requestKey, Config.getInstance().getTtl(), new AppSettings$1(this, token, request, requestKey, resolveContext));
        int index = seedCounter;
        int i = index + 23;
        branchCounter = i % 128;
        boolean z = i % 2 != 0;
        if (!z) {
            return;
        }
        int i1 = 68 / 0;
    }

    public final String enqueueOrSend(final Request2 request, final ResolveContext resolveContext) {
        // A request missing either its URL or its token is neither queued nor sent, and yields
        // null.
        if (TextUtils.isEmpty(request.getUrl()) || TextUtils.isEmpty(request.getToken())) {
            return null;
        }

        final String requestKey = request.getKey();
        boolean isReady = true;
        synchronized (this) {
            // Config readiness is checked under the monitor, so it cannot interleave with the
            // lifecycle callback draining the queue.
            if (!Config.getInstance().isReady()) {
                isReady = false;
                final AppSettings self = this;
                // Deferred until the configuration reports it is ready.
                pendingTasks.add(new BaseTask() {
                    @Override
                    public final void execute() {
                        dispatchRequest(self, request, resolveContext);
                    }
                });
            }
        }
        // submit runs outside the lock, so the asynchronous storage call is started without
        // holding the monitor.
        if (isReady) {
            submit(request, resolveContext);
        }

        // The stored value is read straight after the expiry check starts, whether the request was
        // submitted or queued, without waiting for either.
        return requestSender.getValue(requestKey);
    }

    public static void initCharTable() {
        // Sets the table that decodeString copies characters from.
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
