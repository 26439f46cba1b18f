package com.ironsource.adqualitysdk.sdk.events;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ApiRequestManager {


    private static int flowMarker = 0;
    private static char gridWidth;
    private static int flowCounter;
    private static String tag;
    private static char[] cipherTable;
    private TouchHandler mManager;
    private boolean isStarted = false;



    public interface ResponseSupplier {
        HttpResult getResponse();
    }

    public ApiRequestManager(Context context) {
        mManager = new TouchHandler(context.getApplicationContext());
    }

    public final void start() {
        int i = flowCounter + 43;
        flowMarker = i % 128;
        int i2 = i % 2;
        mManager.start();
        this.isStarted = true;
        int i3 = flowCounter + 63;
        flowMarker = i3 % 128;
        int i4 = i3 % 2;
    }

    @TargetApi(3)
    public final void send(String str, final JSONObject jSONObject, ResponseHandler responseHandler) {
        int i = flowCounter + 19;
        flowMarker = i % 128;
        int i2 = i % 2;
        if (TextUtils.isEmpty(str)) {
            int i3 = flowCounter + 81;
            flowMarker = i3 % 128;
            int i4 = i3 % 2;
            byte key = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 14);
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 77;
            String intern = decode(key, makeMeasureSpec, "").intern();
            AdQualityLogger.logTrace(tag, intern);
        } else {
            dispatch(responseHandler, new JsonResponseSupplier(jSONObject, str));
        }
    }


    private void dispatch(ResponseHandler responseHandler, ResponseSupplier responseSupplier) {
        if (!this.isStarted) {
            int i = flowCounter + 37;
            flowMarker = i % 128;
            int b = 1;
            if (i % 2 == 0) {
                b = 0;
            }
            String str = tag;
            byte key;
            int length;
            if (b != 0) {
                key = (byte) (73 - TextUtils.getTrimmedLength(""));
                length = 63 - Color.alpha(0);
            } else {
                key = (byte) (TextUtils.getTrimmedLength("") + 32);
                length = 47 / Color.alpha(0);
            }
            AdQualityLogger.logWarning(str, decode(key, length, "").intern());
            return;
        }
        Clock.schedule(new DispatchTask(this), responseHandler, responseSupplier);
        int i5 = flowCounter + 105;
        flowMarker = i5 % 128;
        if (i5 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final TouchHandler getManager() {
        int i = flowCounter;
        int i2 = i + 63;
        flowMarker = i2 % 128;
        int i3 = i2 % 2;
        TouchHandler touchHandler = this.mManager;
        int i4 = i + 41;
        flowMarker = i4 % 128;
        int i5 = i4 % 2;
        return touchHandler;
    }


    public static void initCipherTable() {
        gridWidth = '\u0006';
        cipherTable = new char[]{};
    }

    // Decodes an obfuscated string by substituting character pairs through the cipher table.
    private static String decode(byte c, int i, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            char[] cArr2 = cipherTable;
            char c2 = gridWidth;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - c);
            }
            if (i > 1) {
                CharCipher.index = 0;
                while (true) {
                    int i3 = CharCipher.index;
                    if (i3 >= i) {
                        break;
                    }
                    CharCipher.first = cArr[i3];
                    CharCipher.second = cArr[CharCipher.index + 1];
                    if (CharCipher.first == CharCipher.second) {
                        cArr3[CharCipher.index] = (char) (CharCipher.first - c);
                        cArr3[CharCipher.index + 1] = (char) (CharCipher.second - c);
                    } else {
                        CharCipher.firstRow = CharCipher.first / c2;
                        CharCipher.firstColumn = CharCipher.first % c2;
                        CharCipher.secondRow = CharCipher.second / c2;
                        CharCipher.secondColumn = CharCipher.second % c2;
                        if (CharCipher.firstColumn == CharCipher.secondColumn) {
                            CharCipher.firstRow = ((CharCipher.firstRow + c2) - 1) % c2;
                            CharCipher.secondRow = ((CharCipher.secondRow + c2) - 1) % c2;
                            cArr3[CharCipher.index] = cArr2[(CharCipher.firstRow * c2) + CharCipher.firstColumn];
                            cArr3[CharCipher.index + 1] = cArr2[(CharCipher.secondRow * c2) + CharCipher.secondColumn];
                        } else if (CharCipher.firstRow == CharCipher.secondRow) {
                            CharCipher.firstColumn = ((CharCipher.firstColumn + c2) - 1) % c2;
                            CharCipher.secondColumn = ((CharCipher.secondColumn + c2) - 1) % c2;
                            cArr3[CharCipher.index] = cArr2[(CharCipher.firstRow * c2) + CharCipher.firstColumn];
                            cArr3[CharCipher.index + 1] = cArr2[(CharCipher.secondRow * c2) + CharCipher.secondColumn];
                        } else {
                            cArr3[CharCipher.index] = cArr2[(CharCipher.firstRow * c2) + CharCipher.secondColumn];
                            cArr3[CharCipher.index + 1] = cArr2[(CharCipher.secondRow * c2) + CharCipher.firstColumn];
                        }
                    }
                    CharCipher.index += 2;
                }
            }
            result = new String(cArr3);
        }
        return result;
    }

    public static void dispatchFor(ApiRequestManager apiRequestManager, ResponseHandler responseHandler, ResponseSupplier responseSupplier) {
        int i = flowCounter + 109;
        flowMarker = i % 128;
        int i2 = i % 2 == 0 ? 31 : 38;
        apiRequestManager.dispatch(responseHandler, responseSupplier);
        if (i2 == 31) {
            try {
                int i3 = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static TouchHandler managerOf(ApiRequestManager apiRequestManager) {
        int i = flowMarker;
        int i2 = i + 39;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        TouchHandler touchHandler = apiRequestManager.mManager;
        int i4 = i + 111;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return touchHandler;
    }


    public static String getTag() {
        int i = flowMarker + 65;
        int i2 = i % 128;
        flowCounter = i2;
        if ((i % 2 != 0 ? 50 : 51) == 51) {
            String str = tag;
            i2 += 25;
            flowMarker = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static {
        flowMarker = 1;
        initCipherTable();
        int maxKeyCode = (KeyEvent.getMaxKeyCode() >> 16) + 66;
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
        tag = decode((byte) maxKeyCode, scrollDefaultDelay + 14, "").intern();
        int i = flowCounter + 13;
        flowMarker = i % 128;
        int i2 = i % 2;
    }




}
