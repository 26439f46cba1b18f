package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class InstallIdStore {
    private static int searchIndex = 1;
    private static char keyChar;
    private static char[] keyChars;
    private static String installId;
    private static String classCheckResult;
    private static int lastSlot;

    static {
        resetKeys();
        installId = null;
        classCheckResult = null;
        int currentSlot = searchIndex + 3;
        lastSlot = currentSlot % 128;
        int parity = currentSlot % 2;
    }

    public static String getInstallId(Context context) {
        if (installId == null) {
            if (classCheckResult == null) {
                int currentSlot = searchIndex + 49;
                lastSlot = currentSlot % 128;
                int parity = currentSlot % 2;
                try {
                    Class.forName(decode((byte) (Drawable.resolveOpacity(0, 0) + 42), KeyEvent.getDeadChar(0, 0) + 25, "").intern());
                    long uptimeMillis = SystemClock.uptimeMillis();
                    classCheckResult = decode((byte) (Long.compare(uptimeMillis, 0L) + 19), Drawable.resolveOpacity(0, 0) + 4, "").intern();
                } catch (Throwable throwable) {
                    classCheckResult = decode((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 102), 5 - (android.os.Process.myTid() >> 22), "").intern();
                }
            }

            if (classCheckResult.equals(decode((byte) (ExpandableListView.getPackedPositionGroup(0L) + 20), ExpandableListView.getPackedPositionChild(0L) + 5, "").intern())) {
                int currentSlot = searchIndex + 73;
                lastSlot = currentSlot % 128;
                int parity = currentSlot % 2;
                installId = context.getSharedPreferences(decode((byte) (51 - Color.argb(0, 0, 0, 0)), 8 - ExpandableListView.getPackedPositionGroup(0L), "").intern(), Context.MODE_PRIVATE).getString(decode((byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 91), Color.alpha(0) + 4, "").intern(), null);
            }
        }

        String result = installId;
        int currentSlot = searchIndex + 105;
        lastSlot = currentSlot % 128;
        // searchIndex never changes, so the throwing branch is never taken
        if (currentSlot % 2 == 0) {
            return result;
        }
        throw null;
    }

    // Decodes character pairs with a Playfair-style square built from keyChars
    private static String decode(byte offset, int strLen, String str) {
        synchronized (CharCipher.lock) {
            char[] key = keyChars;
            char table = keyChar;

            char[] charArray = str == null ? null : str.toCharArray();

            char[] strArray = new char[strLen];
            if (strLen % 2 != 0) {
                strLen--;
                strArray[strLen] = (char)(charArray[strLen] - offset);
            }

            if (strLen > 1) {
                CharCipher.index = 0;
                while (CharCipher.index < (strLen)) {
                    CharCipher.charA = charArray[CharCipher.index];
                    CharCipher.charB = charArray[CharCipher.index + 1];
                    if (CharCipher.charA == CharCipher.charB) {
                        strArray[CharCipher.index] = (char)(CharCipher.charA - offset);
                        strArray[CharCipher.index + 1] = (char)(CharCipher.charB - offset);
                    } else {
                        CharCipher.rowA = CharCipher.charA / table;
                        CharCipher.colA = CharCipher.charA % table;
                        CharCipher.rowB = CharCipher.charB / table;
                        CharCipher.colB = CharCipher.charB % table;
                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = (CharCipher.rowA + table - 1) % table;
                            CharCipher.rowB = (CharCipher.rowB + table - 1) % table;
                            int posA = CharCipher.rowA * table + CharCipher.colA;
                            int posB = CharCipher.rowB * table + CharCipher.colB;
                            strArray[CharCipher.index] = key[posA];
                            strArray[CharCipher.index + 1] = key[posB];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = (CharCipher.colA + table - 1) % table;
                            CharCipher.colB = (CharCipher.colB + table - 1) % table;
                            int posA = CharCipher.rowA * table + CharCipher.colA;
                            int posB = CharCipher.rowB * table + CharCipher.colB;
                            strArray[CharCipher.index] = key[posA];
                            strArray[CharCipher.index + 1] = key[posB];
                        } else {
                            int posA = CharCipher.rowA * table + CharCipher.colB;
                            int posB = CharCipher.rowB * table + CharCipher.colA;
                            strArray[CharCipher.index] = key[posA];
                            strArray[CharCipher.index + 1] = key[posB];
                        }
                    }
                    CharCipher.index += 2;
                }
            }

            String result = new String(strArray);
            return result;
        }
    }

    public static void resetKeys() {
        keyChar = '\u0004';
        keyChars = new char[]{};
    }
}
