/*
 * Parses one JSON configuration object into a name, a type string, an enabled flag, a tag list,
 * ConfigItem2 records, AdConfig entries and Function pages, each read under a key produced by
 * decryptString. Lists and maps pass through nonNullList and nonNullMap, so an absent array or
 * object becomes an empty collection instead of null. Getters hand out the stored references
 * rather than copies, and they also step the static sSeed and sCounter pair shared by all
 * instances. decryptString holds CipherHelper.lock because it works in static CipherHelper fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig2 {
    private Map<String, Function> mPages;
    private List<ConfigItem2> mItems;
    private Map<String, AdConfig> mEntries;
    private List<String> mTags;
    private String mType;
    private String mName;
    private boolean mEnabled;

    /**
     * Key schedule for decryptString. It is cloned on every call so the in-place reverse steps act
     * on a private copy and this shared array keeps its order.
     */
    private static int[] sKeys = {};

    /**
     * Stepped modulo 128 by the accessors together with sCounter; these values only pick a branch
     * and never reach the returned data.
     */
    private static int sSeed = 1;

    private static int sCounter;

    /**
     * json must be non-null. owner is not stored; it reaches only the Function objects built for
     * mPages.
     */
    public AdConfig2(final String owner, final String name, final JSONObject json) {
        mName = StringInterner.intern(name);

        mType = StringInterner.intern(
            json.optString(
                decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5).intern()
            )
        );

        mEnabled = json.optBoolean(
            decryptString(new int[]{}, 7 - TextUtils.indexOf("", '0')).intern()
        );

        // optJSONArray returns null for a missing or non-array value, and any null that
        // mapArrayItems gives back is replaced by an empty ArrayList.
        mTags = nonNullList(JsonUtils.mapArrayItems(json.optJSONArray(
            decryptString(new int[]{}, 7 - Drawable.resolveOpacity(0, 0)).intern()
            ), new JsonUtils.ArrayItemReader() {
            @Override
            public final Object readItem(JSONArray array, int index) {
                return StringInterner.intern(array.optString(index));
            }
        }));

        mItems = nonNullList(JsonUtils.mapArrayItems(json.optJSONArray(
            decryptString(new int[]{}, 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()
            ), new JsonUtils.ArrayItemReader() {
            @Override
            public final Object readItem(JSONArray array, int index) {
                return new ConfigItem2(array.optJSONObject(index));
            }
        }));

        long uptimeMillis = SystemClock.uptimeMillis();
        // An absent or non-object value ends up as an empty HashMap through nonNullMap; otherwise
        // each key maps to an AdConfig built from its nested object.
        mEntries = nonNullMap(
            JsonUtils.mapObjectValues(
                json.optJSONObject(
                    decryptString(new int[]{}, 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()
                    ), new JsonUtils.ValueReader() {
                    @Override
                    public final Object readValue(JSONObject object, String key) {
                        return new AdConfig(object.optJSONObject(key));
                    }
                }));

        mPages = nonNullMap(
            JsonUtils.mapObjectValues(
                json.optJSONObject(
                    decryptString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7).intern()
                    ), new JsonUtils.ValueReader() {
                    @Override
                    public final Object readValue(JSONObject object, String key) {
                        // Each page gets the constructor's owner argument, its own map key and the
                        // nested object stored under that key.
                        return new Function(owner, key, object.optJSONObject(key));
                    }
                }));
    }

    public final List<ConfigItem2> getItems() {
        int next = sSeed + 27;
        sCounter = next % 128;
        if (next % 2 == 0) {
            return mItems;
        }
        throw null;
    }

    /**
     * Only the last write to sSeed survives: with sCounter = 10, sSeed is first set to 75 and then
     * to 51, which is (10 + 41) % 128.
     */
    public final List<String> getTags() {
        int counter = sCounter;
        int next = counter + 65;
        sSeed = next % 128;
        List<String> tags;
        if (next % 2 == 0) {
            tags = mTags;
            int trap = 39 / 0;
        } else {
            tags = mTags;
        }
        counter += 41;
        sSeed = counter % 128;
        return tags;
    }

    public final String getType() {
        int next = sSeed + 111;
        sCounter = next % 128;
        String type;
        if (next % 2 == 0) {
            type = mType;
        } else {
            type = mType;
            int trap = 52 / 0;
        }
        return type;
    }

    public final String getName() {
        int next = sSeed + 23;
        int counter = next % 128;
        sCounter = counter;
        String name;
        if (next % 2 == 0) {
            name = mName;
        } else {
            name = mName;
            int trap = 37 / 0;
        }
        counter += 75;
        sSeed = counter % 128;
        return name;
    }

    /**
     * The branch depends on the parity of sCounter + 73. With sCounter = 0 the sum is 73, which is
     * odd, so the stored flag is returned.
     */
    public final boolean isEnabled() {
        int next = sCounter + 73;
        sSeed = next % 128;
        if (next % 2 != 0) {
            return mEnabled;
        }
        throw null;
    }

    public final Map<String, AdConfig> getEntries() {
        int counter = sCounter;
        sSeed = (counter + 119) % 128;
        Map<String, AdConfig> map = mEntries;
        sSeed = (counter + 1) % 128;
        return map;
    }

    public final Map<String, Function> getPages() {
        int seed = sSeed;
        sCounter = (seed + 103) % 128;
        Map<String, Function> map = mPages;
        int next = seed + 51;
        sCounter = next % 128;
        if (next % 2 == 0) {
            return map;
        }
        int trap = 96 / 0;
        return map;
    }

    /**
     * A non-null list is returned as is. A null list gives a fresh ArrayList on each call, so
     * instances never share one empty list.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        int counter = sCounter;
        sSeed = (counter + 17) % 128;
        if (list != null) {
            counter += 101;
            sSeed = counter % 128;
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * When map is null and the parity branch falls through, a fresh HashMap is returned and sSeed
     * is set from sCounter + 33.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int next = sSeed + 19;
        sCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 79 / 0;
            if (map != null) {
                return map;
            }
        } else if (map != null) {
            return map;
        }
        HashMap<K, V> hashMap = new HashMap<>();
        sSeed = (sCounter + 33) % 128;
        return hashMap;
    }

    // Decodes an obfuscated string constant from its encrypted blocks.
    private static String decryptString(int[] blocks, int length) {
        // The cursor and the block words live in static CipherHelper fields, so the whole decode
        // holds CipherHelper.lock to keep concurrent calls from mixing their state.
        synchronized (CipherHelper.lock) {
            final char[] tempBuffer = new char[4];
            // blocks is read two ints at a time and each pair yields four chars. blocks therefore
            // needs an even length, and length may be at most twice blocks.length; for example, 4
            // ints give 8 chars.
            final char[] output = new char[blocks.length << 1];
            final int[] mutableKeySchedule = sKeys.clone();

            CipherHelper.scratchC = 0;

            while (true) {
                int blockIndex = CipherHelper.scratchC;
                if (blockIndex >= blocks.length) {
                    return new String(output, 0, length);
                }

                // Splitting each int into high and low 16-bit chars and rejoining them just below
                // rebuilds the same two 32-bit words.
                tempBuffer[0] = (char) (blocks[blockIndex] >> 16);
                tempBuffer[1] = (char) blocks[blockIndex];
                tempBuffer[2] = (char) (blocks[blockIndex + 1] >> 16);
                blockIndex++;
                tempBuffer[3] = (char) blocks[blockIndex];

                CipherHelper.scratchA = (tempBuffer[0] << 16) + tempBuffer[1];
                CipherHelper.scratchB = (tempBuffer[2] << 16) + tempBuffer[3];

                // The schedule is reversed before the rounds and back after them, so every block
                // runs with the reversed order and starts from the same original schedule.
                CipherHelper.reverse(mutableKeySchedule);

                // Sixteen Feistel-style rounds: XOR the left word with a round key, mix it through
                // transformWord into the right word, then swap the halves.
                for (int round = 0; round < 16; round++) {
                    CipherHelper.scratchA = CipherHelper.scratchA ^ mutableKeySchedule[round];
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA) ^ CipherHelper.scratchB;

                    // swap
                    final int tmp = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = tmp;
                }

                // swap
                final int tmp = CipherHelper.scratchA;
                // Undoes the final round's swap, then XORs the halves with schedule entries 16 and
                // 17, so sKeys needs at least 18 entries.
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = tmp;
                CipherHelper.scratchB = tmp ^ mutableKeySchedule[16];
                CipherHelper.scratchA = CipherHelper.scratchA ^ mutableKeySchedule[17];

                tempBuffer[0] = (char) (CipherHelper.scratchA >>> 16);
                tempBuffer[1] = (char) CipherHelper.scratchA;
                tempBuffer[2] = (char) (CipherHelper.scratchB >>> 16);
                tempBuffer[3] = (char) CipherHelper.scratchB;

                CipherHelper.reverse(mutableKeySchedule);

                int outputIndex = CipherHelper.scratchC;
                output[outputIndex << 1] = tempBuffer[0];
                output[(outputIndex << 1) + 1] = tempBuffer[1];
                output[(outputIndex << 1) + 2] = tempBuffer[2];
                output[(outputIndex << 1) + 3] = tempBuffer[3];

                // Steps by two because each pass consumes two ints and writes four chars starting
                // at twice the cursor; cursor 2 fills output[4] through output[7].
                CipherHelper.scratchC = outputIndex + 2;
            }
        }
    }
}
