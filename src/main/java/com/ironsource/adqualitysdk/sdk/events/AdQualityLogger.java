package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {

    private static char[] table = {};
    private static int counter = 1;
    private static int index = 0;
    private static char key = '\u0005';

    private static void logWhenEnabled(String tag, String message) {
        index = (counter + 27) % 128;
        if (index % 2 != 0) {
            boolean isLogDisabled = isLogDisabled();
            int i10 = 38 / 0;
            if (!isLogDisabled) {
                return;
            }
        } else if (!isLogDisabled()) {
            return;
        }
        counter = (index + 115) % 128;
        buildPrefix(tag);
    }

    public static void logError(String str, String str2) {
        index = (counter + 39) % 128;
        int i10 = index % 2 != 0 ? 7 : 33;
        logThrowable(str, str2, null);
        if (i10 != 7) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logInfoFlag(String str, String str2, boolean z10) {
        counter = (index + 105) % 128;
        int i10 = counter % 2;
        logMessageFlag(str, str, str2, z10);
        index = (counter + 111) % 128;
    }

    private static boolean isLogDisabled() {
        counter = (index + 69) % 128;
        int i10 = counter % 2;
        boolean isLogDisabled = SdkInitManager.getInstance().isLogDisabled();
        counter = (index + 45) % 128;
        if (counter % 2 != 0) {
            return isLogDisabled;
        }
        Object obj = null;
        obj.hashCode();
        return isLogDisabled;
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        index = (counter + 53) % 128;
        logThrowableInternal(tag, tag, message, throwable, true);
        counter = (index + 63) % 128;
    }

    private static ISAdQualityLogLevel currentLogLevel() {
        index = (counter + 65) % 128;
        ISAdQualityLogLevel level = SdkInitManager.getInstance().getLogLevel();
        index = (counter + 3) % 128;
        return level;
    }

    public static void logErrorThrowable(String tag, String message, Throwable throwable) {
        counter = (index + 31) % 128;
        logThrowableInternal(tag, tag, message, throwable, false);
    }

    public static void logInfo(String tag, String message) {
        counter = (index + 11) % 128;
        logInfoInternal(tag, tag, message, false);
        counter = (index + 17) % 128;
        if (counter % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logVerbose(String tag, String message) {
        counter = (index + 21) % 128;
        logWhenEnabled(tag, message);
        counter = (index + 83) % 128;
    }

    public static void logWarning(String tag, String message) {
        counter = (index + 75) % 128;
        int i10 = counter % 2;
        logErrorThrowable(tag, message, null);
        if (i10 == 0) {
            Object obj = null;
            obj.hashCode();
        } else {
            index = (counter + 21) % 128;
            if (!(index % 2 != 0)) {
                return;
            }
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    public static void logMessageFlag(String str, String str2, String str3, boolean z10) {
        counter = (index + 95) % 128;
        int i10 = counter % 2;
        logThrowableInternal(str, str2, str3, null, z10);
        if (i10 == 0) {
            Object obj = null;
            obj.hashCode();
        } else {
            index = (counter + 113) % 128;
            if (index % 2 == 0) {
                return;
            }
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    private static void logThrowableInternal(String str, String str2, String str3, Throwable th2, boolean z10) {
        counter = (index + 5) % 128;
        int i10 = counter % 2;
        if (isLogDisabled()) {
            buildPrefix(str);
            return;
        }
        if (z10) {
            index = (counter + 7) % 128;
            if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                buildPrefix(str2);
            }
        }
        index = (counter + 95) % 128;
        if (index % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    private static void logInfoInternal(String str, String str2, String str3, boolean z10) {
        index = (counter + 81) % 128;
        if (isLogDisabled()) {
            buildPrefix(str);
            counter = (index + 69) % 128;
            if (counter % 2 != 0) {
                return;
            }
            Object obj = null;
            obj.hashCode();
            return;
        }
        if (z10) {
            index = (counter + 67) % 128;
            if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                buildPrefix(str2);
            }
        }
        counter = (index + 1) % 128;
        if (counter % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logFailureValue(String tag, String message, Object value) {
        index = (counter + 13) % 128;
        logValueInternal(tag, tag, message, value, false);
        counter = (index + 51) % 128;
        if (counter % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logThrowableFlag(String str, String str2, Throwable th2, boolean z10) {
        counter = (index + 97) % 128;
        int i10 = counter % 2 != 0 ? (char) 0 : '\t';
        logThrowableInternal(str, str, str2, th2, z10);
        if (i10 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logDebug(String tag, String message) {
        counter = (index + 39) % 128;
        int i10 = counter % 2;
        logInfoInternal(tag, tag, message, true);
        counter = (index + 55) % 128;
        if (!(counter % 2 == 0)) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    private static void logVerboseInternal(String str, String str2, String str3) {
        boolean isLogDisabled = isLogDisabled();
        if (isLogDisabled) {
            counter = (index + 65) % 128;
            if (counter % 2 != 0) {
                buildPrefix(str);
                return;
            } else {
                buildPrefix(str);
                Object obj = null;
                obj.hashCode();
                return;
            }
        }
        if (!(!currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE) ? false : true)) {
            return;
        }
        counter = (index + 89) % 128;
        if (counter % 2 == 0) {
            buildPrefix(str2);
            int i10 = 79 / 0;
        } else {
            buildPrefix(str2);
        }
    }

    private static void logObjectInternal(String str, String str2, String str3, Object obj) {
        index = (counter + 53) % 128;
        int i10 = index % 2;
        logValueInternal(str, str2, str3, obj, true);
        int i11 = index + 11;
        counter = i11 % 128;
        if (i11 % 2 != 0) {
            return;
        }
        int i12 = 30 / 0;
    }

    private static String buildPrefix(String str) {
        String str2 = decodeText("", (byte) (114 - ImageFormat.getBitsPerPixel(0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 22).intern() + str;
        index = (counter + 105) % 128;
        int i10 = index % 2;
        return str2;
    }

    public static void logValue(String str, String str2, Object obj) {
        index = (counter + 73) % 128;
        int i10 = index % 2;
        logObjectInternal(str, str, str2, obj);
        if (i10 == 0) {
            index = (counter + 23) % 128;
            return;
        }
        Object obj2 = null;
        obj2.hashCode();
    }

    public static void logValueInternal(String str, String str2, String str3, Object obj, boolean z10) {
        if (obj != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decodeText("", (byte) (20 - ExpandableListView.getPackedPositionGroup(0L)), (android.os.Process.myPid() >> 22) + 1).intern());
            sb2.append(obj.toString());
        }
        if (isLogDisabled()) {
            index = (counter + 57) % 128;
            if (index % 2 == 0) {
                buildPrefix(str);
                return;
            } else {
                buildPrefix(str);
                Object obj2 = null;
                obj2.hashCode();
                return;
            }
        }
        if (!z10) {
            return;
        }
        index = (counter + 97) % 128;
        if (currentLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            buildPrefix(str2);
        }
    }

    // Decodes a string pair by pair through the substitution table.
    private static String decodeText(String str, byte b10, int i10) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] cArr = table;
            char c10 = key;
            char[] cArr2 = new char[i10];
            if (i10 % 2 != 0) {
                i10--;
                cArr2[i10] = (char) (charArray[i10] - b10);
            }
            if (i10 > 1) {
                CharCipher.index = 0;
                while (true) {
                    int i11 = CharCipher.index;
                    if (i11 >= i10) {
                        break;
                    }
                    CharCipher.charA = charArray[i11];
                    CharCipher.charB = charArray[CharCipher.index + 1];
                    char c11 = CharCipher.charA;
                    char c12 = CharCipher.charB;
                    if (c11 == c12) {
                        cArr2[CharCipher.index] = (char) (c11 - b10);
                        cArr2[CharCipher.index + 1] = (char) (c12 - b10);
                    } else {
                        CharCipher.rowA = c11 / c10;
                        CharCipher.colA = c11 % c10;
                        CharCipher.rowB = c12 / c10;
                        CharCipher.colB = c12 % c10;
                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = ((CharCipher.rowA + c10) - 1) % c10;
                            CharCipher.rowB = ((CharCipher.rowB + c10) - 1) % c10;
                            cArr2[CharCipher.index] = cArr[(CharCipher.rowA * c10) + CharCipher.colA];
                            cArr2[CharCipher.index + 1] = cArr[(CharCipher.rowB * c10) + CharCipher.colB];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = ((CharCipher.colA + c10) - 1) % c10;
                            CharCipher.colB = ((CharCipher.colB + c10) - 1) % c10;
                            cArr2[CharCipher.index] = cArr[(CharCipher.rowA * c10) + CharCipher.colA];
                            cArr2[CharCipher.index + 1] = cArr[(CharCipher.rowB * c10) + CharCipher.colB];
                        } else {
                            cArr2[CharCipher.index] = cArr[(CharCipher.rowA * c10) + CharCipher.colB];
                            cArr2[CharCipher.index + 1] = cArr[(CharCipher.rowB * c10) + CharCipher.colA];
                        }
                    }
                    CharCipher.index += 2;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    public static void logAssert(String str, String str2) {
        index = (counter + 115) % 128;
        int i10 = index % 2;
        logObjectInternal(str, str, str2, null);
        if (i10 == 0) {
            counter = (index + 125) % 128;
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public static void logTrace(String str, String str2) {
        counter = (index + 53) % 128;
        int i10 = counter % 2;
        logVerboseInternal(str, str, str2);
        if (i10 == 0) {
            int i11 = 82 / 0;
        }
    }

    public static void logNotice(String str, String str2) {
        counter = (index + 9) % 128;
        int i10 = counter % 2;
        logFailureValue(str, str2, null);
        counter = (index + 89) % 128;
        if (!(counter % 2 == 0)) {
            return;
        }
        int i11 = 80 / 0;
    }
}
