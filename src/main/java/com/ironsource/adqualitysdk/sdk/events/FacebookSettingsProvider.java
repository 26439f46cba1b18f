/*
 * Supplies ConfigProvider settings for the integration built on the com.facebook.ads AdSettings
 * class. Every string it returns comes from decode, which maps char pairs through a static square
 * table under a shared lock. That covers the name, the label, the two key-source parts and the
 * adapter's name. createAdapter wraps its decoded name and the given BridgeApi in a new
 * FacebookBinding. The static branchState and branchCounter fields are stepped on each call and
 * reduced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookSettingsProvider implements ConfigProvider {
    /**
     * Square lookup table read row by row. With gridSize 5, a char value of 12 sits at row 2,
     * column 2.
     */
    private static char[] playfairTable = {};
    private static char gridSize = 5;
    private static int branchState = 1;
    private static int branchCounter = 0;

    @Override
    public final String getSdkName() {
        int next = branchCounter + 89;
        branchState = next % 128;
        int parity = next % 2;
        String name = decode((byte) (76 - KeyEvent.normalizeMetaState(0)), AndroidCharacter.getMirror('0') - 40, "").intern();
        int after = branchCounter + 77;
        branchState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 0) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Playfair-style digraph decoding over a square character table.
    private static String decode(byte shift, int length, String encoded) {
        // A null input stays null. The output size is set by length, not by the input size.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PlayfairState's static fields hold the current pair and its rows and columns, so the
        // lock keeps concurrent decodes from mixing them.
        synchronized (PlayfairState.lock) {
            char[] table = playfairTable;
            char size = gridSize;
            char[] output = new char[length];
            // With an odd length, the last char belongs to no pair. It is only shifted down, and
            // the pair loop then covers the even prefix.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                PlayfairState.index = 0;
                while (true) {
                    int position = PlayfairState.index;
                    if (position >= length) {
                        break;
                    }
                    PlayfairState.first = input[position];
                    PlayfairState.second = input[PlayfairState.index + 1];
                    // Two equal chars cannot form a rectangle, so both are just shifted down.
                    if (PlayfairState.first == PlayfairState.second) {
                        output[PlayfairState.index] = (char) (PlayfairState.first - shift);
                        output[PlayfairState.index + 1] = (char) (PlayfairState.second - shift);
                    } else {
                        PlayfairState.firstRow = PlayfairState.first / size;
                        PlayfairState.firstColumn = PlayfairState.first % size;
                        PlayfairState.secondRow = PlayfairState.second / size;
                        PlayfairState.secondColumn = PlayfairState.second % size;
                        // Same column: each char moves one row up, wrapping around. With size 5,
                        // values 7 and 12 move to rows 0 and 1 and read table[2] and table[7].
                        if (PlayfairState.firstColumn == PlayfairState.secondColumn) {
                            PlayfairState.firstRow = (PlayfairState.firstRow + size - 1) % size;
                            PlayfairState.secondRow = (PlayfairState.secondRow + size - 1) % size;
                            int firstIndex = PlayfairState.firstRow * size + PlayfairState.firstColumn;
                            int secondIndex = PlayfairState.secondRow * size + PlayfairState.secondColumn;
                            int outIndex = PlayfairState.index;
                            output[outIndex] = table[firstIndex];
                            output[outIndex + 1] = table[secondIndex];
                        } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                            PlayfairState.firstColumn = (PlayfairState.firstColumn + size - 1) % size;
                            PlayfairState.secondColumn = (PlayfairState.secondColumn + size - 1) % size;
                            int firstIndex = PlayfairState.firstRow * size + PlayfairState.firstColumn;
                            int secondIndex = PlayfairState.secondRow * size + PlayfairState.secondColumn;
                            int outIndex = PlayfairState.index;
                            output[outIndex] = table[firstIndex];
                            output[outIndex + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PlayfairState.firstRow * size + PlayfairState.secondColumn;
                            int secondIndex = PlayfairState.secondRow * size + PlayfairState.firstColumn;
                            int outIndex = PlayfairState.index;
                            output[outIndex] = table[firstIndex];
                            output[outIndex + 1] = table[secondIndex];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int next = branchState + 13;
        int reduced = next % 128;
        branchCounter = reduced;
        if ((next % 2 != 0 ? 10 : 17) != 10) {
            reduced += 9;
            branchState = reduced % 128;
            int parity = reduced % 2;
            // AdSettings.class is the class this provider reports as its SDK.
            return AdSettings.class;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final SdkInfo.KeySource getKeySource() {
        // The key source is built from two separately decoded strings. Interning means repeated
        // calls yield the same String instances.
        SdkInfo.KeySource keySource = new SdkInfo.KeySource(decode((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 102), View.getDefaultSize(0, 0) + 19, "").intern(), decode((byte) (83 - TextUtils.getOffsetAfter("", 0)), 3 - (android.os.Process.myPid() >> 22), "").intern());
        int next = branchState + 5;
        branchCounter = next % 128;
        int parity = next % 2;
        return keySource;
    }

    @Override
    public final String getSdkLabel() {
        int next = branchCounter + 87;
        branchState = next % 128;
        int parity = next % 2;
        String label = decode((byte) (91 - TextUtils.indexOf("", "")), TextUtils.lastIndexOf("", '0') + 28, "").intern();
        int after = branchState + 93;
        branchCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return label;
        }
        try {
            int trap = 85 / 0;
            return label;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseAdapter createAdapter(BridgeApi bridgeApi) {
        // A new FacebookBinding is built on every call, from its own decoded name and the bridge
        // passed in.
        FacebookBinding facebookBinding = new FacebookBinding(decode((byte) (TextUtils.indexOf("", "", 0, 0) + 76), TextUtils.indexOf("", "", 0) + 8, "").intern(), bridgeApi);
        int next = branchCounter + 77;
        branchState = next % 128;
        int parity = next % 2;
        return facebookBinding;
    }
}
