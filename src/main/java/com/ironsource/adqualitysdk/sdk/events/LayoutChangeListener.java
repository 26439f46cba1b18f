/*
 * Bridges View layout changes to a script function. Each change builds a list of the listener, the
 * view and the eight new and old bounds, followed by the stored extras. The function is then
 * either invoked directly or reached through a LayoutChangeTask posted to the host. Failures are
 * logged with the function's name and swallowed, so a failing script does not throw out of the
 * layout callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * opIndex and opCounter are static counters that onLayoutChange steps. shiftCount, flagA,
     * flagB and charTable are the parameters of decryptString.
     */
    private static int opIndex = 1;
    private static int opCounter;
    private static int shiftCount = 145;
    private static boolean flagA = true;
    private static boolean flagB = true;
    private static char[] charTable = {};

    /**
     * Builds a string by walking a source backwards and mapping each code through charTable. The
     * index is the code plus num for the byte source, or the code minus num for the char and int
     * sources, and shiftCount is subtracted from the table entry. flagA selects the bytes of str2,
     * otherwise flagB selects str, otherwise iArr. The work runs under CounterState.lock because
     * the loop indexes live in that shared static state.
     */
    private static String decryptString(String str, int num, int[] iArr, String str2) {
        try {
            // ISO-8859-1 gives one byte per char. Bytes are signed, so a char above 127 becomes a
            // negative value before num is added.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("ISO-8859-1") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            synchronized (CounterState.lock) {
                char[] cArr = charTable;
                int i = shiftCount;
                if (flagA) {
                    char[] cArr2 = new char[CounterState.indexB = bytes.length];
                    CounterState.indexA = 0;
                    while (CounterState.indexA < CounterState.indexB) {
                        int idx = CounterState.indexA;
                        // Reversal example for a three-byte source: output[0] comes from bytes[2],
                        // output[1] from bytes[1] and output[2] from bytes[0].
                        cArr2[idx] = (char) (cArr[bytes[CounterState.indexB - 1 - idx] + num] - i);
                        CounterState.indexA = idx + 1;
                    }
                    return new String(cArr2);
                }
                if (flagB) {
                    char[] cArr3 = new char[CounterState.indexB = charArray.length];
                    CounterState.indexA = 0;
                    while (CounterState.indexA < CounterState.indexB) {
                        int idx = CounterState.indexA;
                        cArr3[idx] = (char) (cArr[charArray[CounterState.indexB - 1 - idx] - num] - i);
                        CounterState.indexA = idx + 1;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[CounterState.indexB = iArr.length];
                CounterState.indexA = 0;
                while (CounterState.indexA < CounterState.indexB) {
                    int idx = CounterState.indexA;
                    cArr4[idx] = (char) (cArr[iArr[CounterState.indexB - 1 - idx] - num] - i);
                    CounterState.indexA = idx + 1;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including an index outside charTable, leaves through rethrow$
            // unchanged.
            throw rethrow$(th);
        }
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased, so a checked exception
     * such as UnsupportedEncodingException passes through as it is. The RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Captured at construction. val$callArgs are the extras appended after the event values, and
     * val$async picks a direct call (true) or a posted task (false). The public fields are read by
     * LayoutChangeTask when it runs.
     */
    private WebBridgeHandlers val$handlers;
    private List val$callArgs;
    private boolean val$async;
    public final Function val$fn;
    public final ExecutionContext val$ctx;
    public final BridgeHost val$host;

    public LayoutChangeListener(WebBridgeHandlers handlers, List list, boolean z, Function function, ExecutionContext executionContext, BridgeHost bridgeHost) {
        this.val$handlers = handlers;
        this.val$callArgs = list;
        this.val$async = z;
        this.val$fn = function;
        this.val$ctx = executionContext;
        this.val$host = bridgeHost;
    }

    @Override
    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            // Example: a view going from (0,0,10,10) to (0,0,20,10) yields [this, v, 0, 0, 20, 10,
            // 0, 0, 10, 10] plus the extras. The new bounds come first, following the order of the
            // Android callback.
            List arrayList = WebBridgeHandlers.buildArgs(this.val$callArgs,
                new Object[]{this, v, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3),
                Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7),
                Integer.valueOf(i8)});
            // When val$async is false, the call is deferred to the host and this callback returns
            // without waiting for the function.
            if (!this.val$async) {
                this.val$host.post(new LayoutChangeTask(this, arrayList));
                int i9 = opIndex + 111;
                opCounter = i9 % 128;
                return;
            }
            this.val$fn.invoke(this.val$ctx, this.val$host, arrayList);
        } catch (Throwable th) {
            // The catch also covers failures from building the list and from posting. The message
            // is a fixed prefix followed by the function's name, logged under the host tag.
            Logger2.logError(this.val$host.getTag(), new StringBuilder().append(decryptString(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern()).append(this.val$fn.getName()).toString(), th);
            return;
        }
        int i9 = opIndex + 25;
        opCounter = i9 % 128;
        if (i9 % 2 == 0) {
            return;
        }
        throw null;
    }
}
