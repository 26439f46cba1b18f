/*
 * Collects report data from a script bridge into eight string lists and two info fields, then
 * builds a JSON object from them. invokeWithHandler resolves a method name to an action index in
 * two steps: it switches on the name's hash code, then confirms the name against a decoded string.
 * It then calls one add or set method with the first argument. The add methods route every string
 * through addUnique, so each list keeps distinct, non-empty values in first-insertion order. Only
 * the serialising action returns a value, a fresh JSONObject built by toJson; every other action
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Script bridge object that collects report values into lists and serialises them to JSON.
 */
public final class EventReport extends BridgeFunction implements ScriptBridge {

    /**
     * Shared static counters kept in the range 0..127. Most methods add a constant to one of them
     * and store the remainder mod 128 in the other, for example stateA 10 plus 67 is 77, so stateB
     * becomes 77. Because they are static, all instances advance the same pair.
     */
    private static int stateA;
    /**
     * One of the four key characters that decodeString mixes into each round; like the others it
     * is assigned only in initConstants.
     */
    private static char keyA3;
    private static char keyB3;
    private static char keyC2;
    /**
     * Mixed by XOR into every output character of unscramble, so its value must be in place before
     * the first unscramble call.
     */
    private static long keySeed;
    private static char keyD2;
    /**
     * Log tag for the error path in toJson, built once when the class loads.
     */
    private static String TAG;
    private static int stateB;

    static {
        stateB = 1;
        // Runs before the unscramble call below because unscramble reads keySeed and decodeString
        // reads the key characters; without it both would use zero keys.
        initConstants();
        TAG = unscramble("", (KeyEvent.getMaxKeyCode() >> 16) + 64499).intern();

        int i = stateA + 67;
        stateB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Both stay null until the matching setter receives a non-null AppInfo, and toJson writes them
     * only when they are set.
     */
    private AppInfo appInfo;
    private AppInfo userInfo;
    /**
     * Every list here is only changed through addUnique, directly or through appendAll, so none
     * holds a duplicate, an empty string or a null.
     */
    private List<String> tags = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<String> events = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    /**
     * Appends each entry of the given list to the values list, skipping entries already present; a
     * null list adds nothing.
     */
    private void addValues(List<String> values) {
        int i = stateB + 55;
        stateA = i % 128;
        int i2 = i % 2;
        appendAll(values, this.values);
        int i3 = stateA + 55;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 83 / 0;
        }
    }

    private void addUrl(String url) {
        int i = stateB + 69;
        stateA = i % 128;
        int i2 = i % 2;
        // Adds a single URL unless it is empty or already recorded; toJson later treats the first
        // URL in the list as the primary one.
        addUnique(url, this.urls);
        int i3 = stateB + 121;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void addId(String id) {
        int i = stateA + 91;
        stateB = i % 128;
        int i2 = i % 2;
        // The first id that passes addUnique becomes the single ID field in toJson, so the order
        // of calls decides which id is primary.
        addUnique(id, this.ids);
        int i3 = stateB + 101;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void addTag(String tag) {
        int i = stateA + 17;
        stateB = i % 128;
        if (i % 2 != 0) {
            addUnique(tag, tags);
            return;
        }
        addUnique(tag, tags);
        throw null;
    }

    private void addTags(List<String> tags) {
        int i = stateB + 79;
        stateA = i % 128;
        int i2 = i % 2;
        // Merges the given tags into the tag list; duplicates inside the argument collapse as well
        // as duplicates already stored.
        appendAll(tags, this.tags);
        int i3 = stateB + 23;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void addEvent(String event) {
        int i = stateA + 113;
        stateB = i % 128;
        if (i % 2 != 0) {
            addUnique(event, this.events);
            return;
        }
        addUnique(event, this.events);
        throw null;
    }

    private void addName(String name) {
        int i = stateA + 7;
        stateB = i % 128;
        int i2 = i % 2;
        // Names are serialised as an array only, unlike ids and URLs, which also get a single
        // primary field.
        addUnique(name, this.names);
        int i3 = stateA + 107;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    private void addUrls(List<String> urls) {
        int i = stateA + 51;
        stateB = i % 128;
        if (i % 2 == 0) {
            appendAll(urls, this.urls);
            int i2 = 22 / 0;
        } else {
            appendAll(urls, this.urls);
        }
    }

    private void addIds(List<String> ids) {
        int i = stateB + 53;
        stateA = i % 128;
        int i2 = i % 2;
        appendAll(ids, this.ids);
        int i3 = stateA + 99;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    private void addKeys(List<String> keys) {
        int i = stateA + 51;
        stateB = i % 128;
        if (i % 2 != 0) {
            appendAll(keys, this.keys);
            return;
        }
        appendAll(keys, this.keys);
        throw null;
    }

    private void addKey(String key) {
        int i = stateB + 97;
        stateA = i % 128;
        if (i % 2 == 0) {
            addUnique(key, this.keys);
            return;
        }
        addUnique(key, this.keys);
        throw null;
    }

    private void addEvents(List<String> events) {
        int i = stateB + 79;
        stateA = i % 128;
        int i2 = i % 2;
        appendAll(events, this.events);
        int i3 = stateB + 55;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A null code, for example when AppInfo.fromCode gives no match, leaves the earlier userInfo
     * untouched, so a bad code cannot clear a value set before.
     */
    private void setUserInfo(AppInfo code) {
        int i = stateB;
        int i2 = i + 7;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        if (code != null) {
            this.userInfo = code;
        }
        i += 101;
        stateA = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Adds each string of the source list to the target list through {@link #addUnique(String, List)}.
     *
     * @param source list of strings to add.
     * @param target list to add data to.
     */
    private static void appendAll(List<String> source, List<String> target) {
        int i = stateA;
        int i2 = i + 33;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // A null source adds nothing and is not an error.
        if (source != null) {
            i += 91;
            stateB = i % 128;
            if (i % 2 != 0) {
                // Each element goes through addUnique, so source ["a", "a", "b"] merged into an
                // empty target yields ["a", "b"], and merging it again changes nothing.
                for (String str : source) {
                    addUnique(str, target);
                }
                return;
            }
            source.iterator();
            throw null;
        }
    }

    /**
     * Builds a new object on each call from the current state without clearing the lists, so
     * repeated calls give cumulative results. Keys are written only for fields that are set or
     * lists that are non-empty.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (this.userInfo != null) {
                result.put(JsonKeys.USER_INFO, this.userInfo.getValue());
            }
            if (this.appInfo != null) {
                result.put(JsonKeys.APP_INFO, this.appInfo.getValue());
            }
            if (this.tags.size() > 0) {
                result.put(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            // The first id is always written under ID; the whole list goes under IDS only when
            // there are two or more. With ids ["x"] only ID is "x"; with ["x", "y"] ID is "x" and
            // IDS is ["x", "y"].
            if (this.ids.size() > 0) {
                int i = stateA + 59;
                stateB = i % 128;
                int i2 = i % 2;
                result.put(JsonKeys.ID, this.ids.get(0));
                if (this.ids.size() > 1) {
                    result.put(JsonKeys.IDS, new JSONArray(this.ids));
                }
            }
            // URLs follow the same rule as ids: the first under URL, the full array under URLS
            // only when more than one is stored.
            if (this.urls.size() > 0) {
                result.put(JsonKeys.URL, this.urls.get(0));
                if (this.urls.size() > 1) {
                    result.put(JsonKeys.URLS, new JSONArray(this.urls));
                }
            }
            if (this.events.size() > 0) {
                result.put(JsonKeys.EVENTS, new JSONArray(this.events));
                int i3 = stateA + 21;
                stateB = i3 % 128;
                int i4 = i3 % 2;
            }
            if (this.keys.size() > 0) {
                result.put(JsonKeys.KEYS, new JSONArray(this.keys));
                int i5 = stateB + 55;
                stateA = i5 % 128;
                int i6 = i5 % 2;
            }
            if (this.values.size() > 0) {
                result.put(JsonKeys.VALUES, new JSONArray(this.values));
            }
            if (this.names.size() > 0) {
                result.put(JsonKeys.NAMES, new JSONArray(this.names));
            }
        } catch (JSONException e) {
            // A JSONException is logged rather than thrown, and the object built up to that point
            // is still returned.
            AdQualityLogger.logErrorThrowable(TAG, unscramble("", View.MeasureSpec.getMode(0) + 44179).intern(), e);
        }
        return result;
    }

    /**
     * Like setUserInfo, a null code is ignored, so appInfo keeps its previous value.
     */
    private void setAppInfo(AppInfo code) {
        if (code != null) {
            int i = stateA + 21;
            stateB = i % 128;
            int i2 = i % 2;
            this.appInfo = code;
        }
        int i = stateB + 71;
        stateA = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final Object invokeWithHandler(String method, List<Object> args, ActionContext actionContext, ExecutionContext
            executionContext) {
        // The hash code only narrows the candidates; each case still compares the full name, and a
        // hash match with a different name sets index to -1.
        int hashCode = method.hashCode();
        // Starts at 1 because the -138999055 case breaks without assigning an index, so a matching
        // name there maps to addTags.
        int index = 1;
        // Method names are matched by hash first, then by the decoded name.
        switch (hashCode) {
            case -1836320845:
                if (method.equals(unscramble("", 9103 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int i = stateA + 65;
                    stateB = i % 128;
                    int i2 = i % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1833890347:
                if (method.equals(decodeString("", View.combineMeasuredStates(0, 0) + 11).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1790951405:
                if (method.equals(unscramble("", 28627 - View.MeasureSpec.getSize(0)).intern())) {
                    int i = stateA + 69;
                    stateB = i % 128;
                    int i2 = i % 2;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1655555110: {
                float minVolume = AudioTrack.getMinVolume();
                if (method.equals(unscramble("",
                        60493 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    int i = stateB + 69;
                    int i2 = stateA = i % 128;
                    int i3 = i % 2;
                    int i4 = i2 + 57;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -1255404982:
                if (method.equals(unscramble("", 48989 - Color.blue(0)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1071125348:
                if (!method.equals(decodeString("", 22 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = -1;
                    break;
                }
                index = 9;
                break;
            case -829387892: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (method.equals(unscramble("",
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10606)
                        .intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -747967915:
                if (method.equals(decodeString("", ExpandableListView.getPackedPositionType(0L) + 10).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -270474344:
                if (method.equals(unscramble("", ImageFormat.getBitsPerPixel(0) + 27330).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -189277037: {
                if (!method.equals(decodeString("", Color.rgb(0, 0, 0) + 16777230).intern())) {
                    index = -1;
                    break;
                }
                int i = stateB + 63;
                stateA = i % 128;
                int i2 = i % 2;
                index = 11;
                break;
            }
            case -138999055: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (method.equals(decodeString("",
                        17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case 20418827:
                if (method.equals(decodeString("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 177098421:
                if (method.equals(decodeString("", 11 - Color.alpha(0)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 213978610:
                if (method.equals(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1758597363:
                if (method.equals(unscramble("", 63599 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1947965186: {
                if (!method.equals(decodeString("", 12 - Color.green(0)).intern())) {
                    index = -1;
                    break;
                }
                int i = stateB + 57;
                stateA = i % 128;
                if (i % 2 != 0) {
                    // The index chosen here depends on the parity of stateB plus 57; an index of
                    // 42 matches no case in the second switch, so the call returns null.
                    index = 42;
                    break;
                }
                index = 16;
                break;
            }
            case 2104387294:
                if (method.equals(unscramble("", TextUtils.indexOf("", '0') + 9060).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each action reads only the first argument through getArg, with the type given as the
        // class literal: String for single adds, List for bulk adds, Integer for the info codes.
        switch (index) {
            case 0:
                addTag(getArg(args, 0, String.class));
                break;
            case 1:
                addTags(getArg(args, 0, List.class));
                break;
            case 2:
                addId(getArg(args, 0, String.class));
                break;
            case 3:
                addIds(getArg(args, 0, List.class));
                break;
            case 4:
                addUrl(getArg(args, 0, String.class));
                break;
            case 5:
                addUrls(getArg(args, 0, List.class));
                break;
            case 6:
                addEvent(getArg(args, 0, String.class));
                break;
            case 7:
                addEvents(getArg(args, 0, List.class));
                break;
            case 8:
                addKey(getArg(args, 0, String.class));
                break;
            case 9:
                addKeys(getArg(args, 0, List.class));
                break;
            case 10:
                addValue(getArg(args, 0, String.class));
                break;
            case 11:
                addValues(getArg(args, 0, List.class));
                break;
            case 12:
                addName(getArg(args, 0, String.class));
                break;
            case 13:
                addNames(getArg(args, 0, List.class));
                break;
            case 14:
                // The integer argument is turned into an AppInfo by AppInfo.fromCode, and its
                // result is then passed to a setter that ignores null.
                setUserInfo(AppInfo.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 15:
                setAppInfo(AppInfo.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 16:
                // The only action that returns a value; the JSON reflects all adds made on this
                // instance so far.
                return toJson();
            default:
                break;
        }
        // Every other action, and any name with index -1, returns null to the caller.
        return null;
    }

    /**
     * Adds specified string to specified list if it isn't already there, and string isn't empty.
     *
     * @param value value to be added.
     * @param list  list to add value to.
     */
    private static void addUnique(String value, List<String> list) {
        int i = stateB + 79;
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 97 / 0;
        }
        // A null target list is ignored, so callers need not check it.
        if (list == null) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both are
        // skipped.
        if (!TextUtils.isEmpty(value)) {
            int i3 = stateB + 75;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                boolean contains = list.contains(value);
                int i4 = 61 / 0;
                if (contains) {
                    return;
                }
            } else if (list.contains(value)) {
                return;
            }
            // Appends at the end, keeping first-insertion order: adding "b" to ["a"] gives ["a",
            // "b"], while adding "a" or "" leaves ["a"] unchanged.
            list.add(value);
        }
    }

    /**
     * String unscrambling function
     */
    private static String unscramble(String input, int key) {
        // Each output character is the input character XOR key times its index XOR keySeed, so the
        // same input and key always give the same output.
        char[] inputChars = (input != null) ? input.toCharArray() : null;
        // The key and loop index live in SharedState2 fields rather than locals, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized(SharedState2.lock) {
            SharedState2.pendingCount = key;
            final char[] output = new char[inputChars.length];

            for(SharedState2.retryCount = 0; SharedState2.retryCount < inputChars.length; SharedState2.retryCount++) {
                // At index 0 the key term is zero, so the first character is changed only by
                // keySeed; from index 1 on, the key times the index is mixed in as well.
                output[SharedState2.retryCount] = (char) (inputChars[SharedState2.retryCount] ^ (SharedState2.pendingCount * SharedState2.retryCount) ^ keySeed);
            }

            return new String(output);
        }
    }

    /**
     * Decryption for string encoded with a TEA-style block cipher
     */
    private static String decodeString(String input, int length) {
        // Преобразуем входную строку в массив символов, если она не null
        char[] encryptedBytes = (input != null) ? input.toCharArray() : null;

        // Цикл дешифрования
        synchronized(DecodeState2.lock) {
            // The input is handled as pairs of characters; each pair runs through 16 rounds
            // independently of the others, and the result is cut to the requested length.
            char[] decryptedChars = new char[encryptedBytes.length];
            DecodeState2.position = 0;
            char[] block = new char[2];

            // Основной цикл для дешифрования
            while(DecodeState2.position < encryptedBytes.length) {
                block[0] = encryptedBytes[DecodeState2.position];
                block[1] = encryptedBytes[DecodeState2.position + 1];

                // The round constant starts at this value and drops by a fixed step after each
                // round. Each round first updates the second character from the first, then the
                // first from the updated second.
                int sum = 0xe370;

                for(int i = 0; i < 16; i++) {
                    // Обновляем block[1] сначала
                    block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + keyB3) ^ ((block[0] >>> 5) + keyA3));
                    // Затем обновляем block[0]
                    block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + keyC2) ^ ((block[1] >>> 5) + keyD2));
                    sum -= 0x9e37;
                }

                // Записываем обработанный блок обратно в результат
                decryptedChars[DecodeState2.position] = block[0];
                decryptedChars[DecodeState2.position + 1] = block[1];
                // Moves to the next pair; DecodeState2.position is a shared field, which is why
                // the whole loop runs under DecodeState2.lock.
                DecodeState2.position += 2;
            }

            // Возвращаем строку из всех расшифрованных символов
            return new String(decryptedChars, 0, length);
        }
    }

    /**
     * Bulk counterpart of addName; it merges the given names into the names list through
     * appendAll.
     */
    private void addNames(List<String> names) {
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 == 0) {
            appendAll(names, this.names);
            return;
        }
        appendAll(names, this.names);
        throw null;
    }

    /**
     * Single-value counterpart of addValues; the value is kept only if it is non-empty and not
     * already stored.
     */
    private void addValue(String value) {
        int i = stateA + 37;
        stateB = i % 128;
        int i2 = i % 2;
        addUnique(value, this.values);
        int i3 = stateA + 19;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets the keys read by both string helpers; it is public and can be called again, which
     * simply stores the same constants.
     */
    public static void initConstants() {
        keySeed = -1159509436133227875L;
        keyB3 = (char) 65328;
        keyD2 = (char) 28632;
        keyA3 = (char) 51762;
        keyC2 = (char) 32256;
    }
}
