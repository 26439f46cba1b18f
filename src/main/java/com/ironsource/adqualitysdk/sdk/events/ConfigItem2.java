package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ConfigItem2 {
    private String mLabel;

    private JSONObject mObject;

    private List<String> mValues;

    private String mKey;

    private static char[] sTable = {};

    private static char sShift = '\u0004';

    private static int sSeed = 1;
    private static int sCounter;

    public ConfigItem2(final JSONObject json) {
        this.mKey = StringInterner.intern(
            json.optString(
                decryptString((byte) (AndroidCharacter.getMirror('0') + 36), KeyEvent.keyCodeFromString("") + 4, "").intern()));

        this.mObject = json.optJSONObject(
            decryptString((byte) (Gravity.getAbsoluteGravity(0, 0) + 72), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6, "").intern());

        float scrollFriction = ViewConfiguration.getScrollFriction();
        this.mValues = JsonUtils.optStringList(
            json,
            decryptString((byte) (TextUtils.indexOf("", "") + 115),
                11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern(),
            new ArrayList());

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        this.mLabel = StringInterner.intern(
            json.optString(
                decryptString((byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                    9 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern()));
    }

    public final String getLabel() {
        int next = sCounter + 115;
        int seed = sSeed = next % 128;
        String label = this.mLabel;
        int after = seed + 109;
        sCounter = after % 128;
        if (after % 2 == 0) {
            return label;
        }
        int trap = 43 / 0;
        return label;
    }

    // Decodes an obfuscated string constant with a pairwise substitution table.
    private static String decryptString(byte offset, int dataLength, String str) {
        String result;

        final char[] input = (str == null ? null : str.toCharArray());

        synchronized (CharCipher.lock) {
            final char[] substitutionTable = sTable;
            final char maximumValue = sShift;
            final char[] output = new char[dataLength];

            if (dataLength % 2 != 0) {
                dataLength -= 1;
                output[dataLength] = (char) (input[dataLength] - offset);
            }

            if (dataLength > 1) {
                CharCipher.index = 0;

                while (CharCipher.index < dataLength) {
                    CharCipher.charA = input[CharCipher.index];
                    CharCipher.charB = input[CharCipher.index + 1];

                    if (CharCipher.charA == CharCipher.charB) {
                        output[CharCipher.index] = (char) (CharCipher.charA - offset);
                        output[CharCipher.index + 1] = (char) (CharCipher.charB - offset);
                    } else {
                        CharCipher.rowA = CharCipher.charA / maximumValue;
                        CharCipher.colA = CharCipher.charA % maximumValue;
                        CharCipher.rowB = CharCipher.charB / maximumValue;
                        CharCipher.colB = CharCipher.charB % maximumValue;

                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = ((CharCipher.rowA + maximumValue) - 1) % maximumValue;
                            CharCipher.rowB = ((CharCipher.rowB + maximumValue) - 1) % maximumValue;
                            int first = CharCipher.rowA * maximumValue + CharCipher.colA;
                            int second = CharCipher.rowB * maximumValue + CharCipher.colB;

                            output[CharCipher.index] = substitutionTable[first];
                            output[CharCipher.index + 1] = substitutionTable[second];
                        } else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = ((CharCipher.colA + maximumValue) - 1) % maximumValue;
                            CharCipher.colB = ((CharCipher.colB + maximumValue) - 1) % maximumValue;
                            int first = CharCipher.rowA * maximumValue + CharCipher.colA;
                            int second = CharCipher.rowB * maximumValue + CharCipher.colB;

                            output[CharCipher.index] = substitutionTable[first];
                            output[CharCipher.index + 1] = substitutionTable[second];
                        } else {
                            int first = CharCipher.rowA * maximumValue + CharCipher.colB;
                            int second = CharCipher.rowB * maximumValue + CharCipher.colA;

                            output[CharCipher.index] = substitutionTable[first];
                            output[CharCipher.index + 1] = substitutionTable[second];
                        }
                    }

                    CharCipher.index += 2;
                }
            }

            result = new String(output);
        }

        return result;
    }

    public final List<String> getValues() {
        int seed = sSeed;
        int next = seed + 115;
        sCounter = next % 128;
        if (next % 2 == 0) {
            List<String> list = this.mValues;
            seed += 79;
            sCounter = seed % 128;
            return list;
        }
        throw null;
    }

    public final String getKey() {
        int seed = sSeed;
        sCounter = (seed + 49) % 128;
        String key = this.mKey;
        int after = seed + 15;
        sCounter = after % 128;
        if (after % 2 == 0) {
            return key;
        }
        throw null;
    }

    public final JSONObject getObject() {
        int seed = sSeed;
        sCounter = (seed + 29) % 128;
        JSONObject object = this.mObject;
        sCounter = (seed + 31) % 128;
        return object;
    }
}
