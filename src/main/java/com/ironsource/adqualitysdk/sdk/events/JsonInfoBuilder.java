/*
 * Builds a JSON object describing the app install: install and update times, an ad-id
 * limit-tracking flag, a paused flag and the API key, each stored only when its condition holds.
 * Every key name is produced at run time by decodeString from a byte offset and a length computed
 * from platform calls. If any put fails, the JSONException is logged and the object keeps whatever
 * was already added. The two data objects from the AdCampaignManager are then merged in, in a
 * fixed order.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonInfoBuilder {

    /**
     * Written on several paths but never read by the code here.
     */
    private static int sIndex;
    /**
     * Grid width used by decodeString; sTable is read as a sSeed by sSeed grid.
     */
    private static char sSeed;
    /**
     * Used to pick the branch for the paused flag; it is never changed here, so that choice is
     * fixed.
     */
    private static int sStep;

    /**
     * Lookup grid for decodeString, indexed as row * sSeed + column.
     */
    private static char[] sTable;

    static {
        sTable = new char[]{};
        sSeed = (char) 6;
        sStep = 1;
    }

    // Decodes an obfuscated string by pairwise substitution over sTable
    private static String decodeString(byte b, int i, String str) {
        // The result length comes from i, not from str, so i must not exceed the input length.
        char[] cArr = str != null ? str.toCharArray() : null;
        // The pair cursor and row and column scratch values live in shared static CharCipher
        // fields, so every step runs under CharCipher.lock to keep concurrent decodes apart.
        synchronized (CharCipher.lock) {
            char[] cArr3 = sTable;
            char c = sSeed;
            char[] cArr4 = new char[i];
            // With an odd length, the last char is shifted down by b on its own, and only the
            // even-length prefix is handled in pairs.
            if (i % 2 != 0) {
                i--;
                cArr4[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                CharCipher.index = 0;
                while (CharCipher.index < i) {
                    CharCipher.first = cArr[CharCipher.index];
                    CharCipher.second = cArr[CharCipher.index + 1];
                    // A pair of identical chars has no distinct grid cells, so each char is just
                    // shifted down by b.
                    if (CharCipher.first == CharCipher.second) {
                        cArr4[CharCipher.index] = (char) (CharCipher.first - b);
                        cArr4[CharCipher.index + 1] = (char) (CharCipher.second - b);
                    } else {
                        // Each char maps to a grid cell by division and remainder; for example,
                        // with width 6, char value 14 gives row 2, column 2.
                        CharCipher.firstRow = CharCipher.first / c;
                        CharCipher.firstColumn = CharCipher.first % c;
                        CharCipher.secondRow = CharCipher.second / c;
                        CharCipher.secondColumn = CharCipher.second % c;
                        // Both chars in the same column: each takes the cell one row up, wrapping
                        // from row 0 to the last row.
                        if (CharCipher.firstColumn == CharCipher.secondColumn) {
                            CharCipher.firstRow = (CharCipher.firstRow + c - 1) % c;
                            CharCipher.secondRow = (CharCipher.secondRow + c - 1) % c;
                            cArr4[CharCipher.index] = cArr3[(CharCipher.firstRow * c) + CharCipher.firstColumn];
                            cArr4[CharCipher.index + 1] = cArr3[(CharCipher.secondRow * c) + CharCipher.secondColumn];
                        } else if (CharCipher.firstRow == CharCipher.secondRow) {
                            CharCipher.firstColumn = (CharCipher.firstColumn + c - 1) % c;
                            CharCipher.secondColumn = (CharCipher.secondColumn + c - 1) % c;
                            cArr4[CharCipher.index] = cArr3[(CharCipher.firstRow * c) + CharCipher.firstColumn];
                            cArr4[CharCipher.index + 1] = cArr3[(CharCipher.secondRow * c) + CharCipher.secondColumn];
                        } else {
                            // Otherwise the two chars swap columns, each keeping its own row.
                            cArr4[CharCipher.index] = cArr3[(CharCipher.firstRow * c) + CharCipher.secondColumn];
                            cArr4[CharCipher.index + 1] = cArr3[(CharCipher.secondRow * c) + CharCipher.firstColumn];
                        }
                    }
                    CharCipher.index += 2;
                }
            }
            String str2 = new String(cArr4);
            return str2;
        }
    }

    /**
     * Install and update times are looked up by the app's package name and are added only when
     * positive, so a zero or negative value leaves its key out.
     */
    public static JSONObject buildDeviceJson(String apiKey, AdCampaignManager adCampaignManager, ContextInitializer contextInitializer, Context context, boolean adIdLimitTracking, ConfigEntry configEntry) {
        JSONObject jsonObject = new JSONObject();
        long installTime = contextInitializer.getInstallTime(context.getPackageName());
        long updateTime = contextInitializer.getUpdateTime(context.getPackageName());
        try {
            if (installTime > 0L) {
                float minVolume = AudioTrack.getMinVolume();
                float maxVolume = AudioTrack.getMaxVolume();
                jsonObject.put(decodeString((byte) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 103), 4 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "").intern(), installTime);
            }
            if (updateTime > 0L) {
                float minVolume = AudioTrack.getMinVolume();
                jsonObject.put(decodeString((byte) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 63), 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern(), updateTime);
                sIndex = (sStep + 121) % 128;
            }
            if (adIdLimitTracking) {
                jsonObject.put(decodeString((byte) (66 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.getCapsMode("", 0, 0) + 2, "").intern(), true);
            }
            // With sStep at 1, step is 120, which is even, so the else branch runs and the paused
            // key is stored as true.
            if (configEntry.isPaused()) {
                int step = sStep + 119;
                sIndex = step % 128;
                if (step % 2 != 0) {
                    jsonObject.put(decodeString((byte) (18 % ExpandableListView.getPackedPositionGroup(0L)), Color.alpha(1) + 2, "").intern(), false);
                } else {
                    jsonObject.put(decodeString((byte) (38 - ExpandableListView.getPackedPositionGroup(0L)), Color.alpha(0) + 5, "").intern(), true);
                }
            }
            // The API key is always attempted last, so a failure in an earlier put skips it.
            jsonObject.put(decodeString((byte) (111 - TextUtils.lastIndexOf("", '0')), (android.os.Process.myTid() >> 22) + 4, "").intern(), apiKey);
            sIndex = (sStep + 97) % 128;
        } catch (JSONException e) {
            // Both the log tag and the message are decoded the same way as the keys.
            AdQualityLogger.logError(decodeString((byte) (TextUtils.indexOf("", "", 0, 0) + 57), Gravity.getAbsoluteGravity(0, 0) + 26, "").intern(), decodeString((byte) (45 - android.os.Process.getGidForName("")), (ViewConfiguration.getFadingEdgeLength() >> 16) + 51, "").intern(), e);
        }
        // The merges run after the catch, so they still happen when a put failed.
        JsonUtils.merge(jsonObject, adCampaignManager.getPrimaryData());
        JsonUtils.merge(jsonObject, adCampaignManager.getSecondaryData());
        return jsonObject;
    }

}
