/*
 * Reports an HTTP result to a ResponseHandler with a tag made of a decoded prefix followed by the
 * result's status code. The constructor only stores the result and handler; run computes the code,
 * using -1 when there is no result, and calls onResponseWithTag. decodeString builds text by
 * reading its input backwards through a shared character table.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

final class LogTask extends SafeTask {


    /**
     * May be null; run then reports code -1 and still passes the null result to the handler.
     */
    private HttpResult mResponse;
    private ResponseHandler mHandler;
    /**
     * With decodeChars, selects decodeString's input: bytes if this is set, else chars if
     * decodeChars is set, else the int array.
     */
    private static boolean decodeBytes = true;
    private static char[] cipherTable = {};
    private static int flowCounter;
    private static int flowMarker = 1;
    private static boolean decodeChars = true;
    private static int charOffset = 224;


    public LogTask(HttpResult httpResult, ResponseHandler responseHandler) {
        this.mResponse = httpResult;
        this.mHandler = responseHandler;
    }

    // Decodes an obfuscated string, read in reverse, from bytes, chars or codes through the cipher table.
    private static String decodeString(String str, int i, int[] iArr, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            // The loops count with the shared CounterState fields, so the lock keeps concurrent
            // decodes from overwriting each other's index.
            synchronized (CounterState.lock) {
                char[] cArr2 = cipherTable;
                int i4 = charOffset;
                if (decodeBytes) {
                    char[] cArr3 = new char[CounterState.length = bytes.length];
                    CounterState.index = 0;
                    while (CounterState.index < CounterState.length) {
                        // Output position k reads input position length-1-k, so for 3 inputs
                        // output 0 comes from input 2. The byte path adds i before the table
                        // lookup, while the char and int paths subtract it; charOffset is then
                        // subtracted.
                        cArr3[CounterState.index] = (char) (cArr2[bytes[(CounterState.length - 1) - CounterState.index] + i] - i4);
                        CounterState.index++;
                    }
                    return new String(cArr3);
                }
                if (decodeChars) {
                    char[] cArr4 = new char[CounterState.length = charArray.length];
                    CounterState.index = 0;
                    while (CounterState.index < CounterState.length) {
                        cArr4[CounterState.index] = (char) (cArr2[charArray[(CounterState.length - 1) - CounterState.index] - i] - i4);
                        CounterState.index++;
                    }
                    return new String(cArr4);
                }
                char[] cArr5 = new char[CounterState.length = iArr.length];
                CounterState.index = 0;
                while (CounterState.index < CounterState.length) {
                    cArr5[CounterState.index] = (char) (cArr2[iArr[(CounterState.length - 1) - CounterState.index] - i] - i4);
                    CounterState.index++;
                }
                result = new String(cArr5);
            }
            return result;
        } catch (Throwable e) {
            // Failures such as the checked exception from getBytes are rethrown as they are, not
            // wrapped.
            throw sneakyThrow(e);
        }
    }


    @Override
    public final void run() throws Exception {
        HttpResult httpResult = this.mResponse;
        int i2 = 0;
        int i;
        if (!(httpResult != null)) {
            i = -1;
        } else {
            int i3 = flowCounter + 113;
            flowMarker = i3 % 128;
            int i5 = i3 % 2;
            i = httpResult.getStatus().getCode();
        }
        ResponseHandler responseHandler = this.mHandler;
        HttpResult httpResult2 = this.mResponse;
        int windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        // The code is appended directly, so a 200 response gives the prefix followed by "200".
        String obj = new StringBuilder().append(decodeString(null, windowTouchSlop, null, "").intern()).append(i).toString();
        responseHandler.onResponseWithTag(httpResult2, obj);
        int i7 = flowCounter + 59;
        flowMarker = i7 % 128;
        if ((i7 % 2 != 0 ? 1 : i2) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable propagates;
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
