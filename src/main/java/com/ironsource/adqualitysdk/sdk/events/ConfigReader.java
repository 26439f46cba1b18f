/*
 * Typed accessors over a JSON configuration: each getter reads one key from getConfig() and
 * returns a fallback when the key is missing, and the two package getters append config entries
 * onto lists from getDefaults(). Key names are built at call time by decryptString or
 * decodeString, each holding a static lock because they share static scratch fields. Most getters
 * read and rewrite the static counters flowIndex and flowCounter without locking, so branch
 * choices depend on the order of calls across all instances. The constructor hands its source to
 * setSource before any getter runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ConfigReader extends BaseConfig {

    // Counters that only steer the obfuscated branches below.
    private static int flowCounter = 1;
    private static int flowIndex = 0;

    /**
     * Fallback for getRetryCount, set once in the constructor: 120 seconds in milliseconds, i.e.
     * 120000.
     */
    private final int timeoutMillis;
    /**
     * Key schedule for decodeString; it is cloned per call, and decodeString reads entries 0
     * through 17, so it needs at least 18 entries.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Source characters for decryptString, which copies the slice chosen by the offset and length
     * in its int array.
     */
    private static char[] charTable = new char[]{};

    public ConfigReader(final ConfigSource configSource) {
        // TimeUnit.SECONDS.toMillis(120) gives 120000, which fits easily in an int.
        timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120L);
        // These decoded strings are interned but not stored; KeyEvent.normalizeMetaState(0) is 0,
        // so the requested length is 7.
        decodeString(new int[]{}, KeyEvent.normalizeMetaState(0) + 7).intern();
        decryptString(true, "", new int[]{}).intern();
        setSource(configSource);
    }

    public final String getHost() {
        // The counter advances by 101 modulo 128 and its parity picks one of two key decodings for
        // the nested host object; e.g. flowIndex 0 gives 101, odd, so the else branch runs.
        final int next = flowIndex + 101;
        flowCounter = next % 128;
        // The labeled block lets either missing-object check jump straight to the fallback return
        // below.
        missing: {
            JSONObject hostObject;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                hostObject = getConfig().optJSONObject(decryptString(true, "", new int[]{}).intern());
                if ((hostObject != null ? 1 : 0) == 0) {
                    break missing;
                }
            } else {
                hostObject = getConfig().optJSONObject(decryptString(false, "", new int[]{}).intern());
                // 31 and 32 are only markers; the jump is taken only when hostObject is null.
                if ((hostObject != null ? 31 : 32) == 32) {
                    break missing;
                }
            }
            // With the nested object present, the string under the decoded key is returned, or a
            // decoded default when that key is absent; getWindowTouchSlop() >> 8 is 0 for any slop
            // below 256, giving length 1, and a pid below 4194304 shifts to 0, giving length 7.
            final String value = hostObject.optString(decodeString(new int[]{},
                    1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                    decodeString(new int[]{},
                    (android.os.Process.myPid() >> 22) + 7).intern());
            final int after = flowCounter + 55;
            flowIndex = after % 128;
            final int afterParity = after % 2;
            return value;
        }
        // TextUtils.lastIndexOf on an empty string returns -1, so the length is 6 - (-1) = 7.
        final String fallback = decodeString(new int[]{}, 6 - TextUtils.lastIndexOf("", '0', 0))
                .intern();
        final int after = flowCounter + 69;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return fallback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getAppKey() {
        // Reads the nested app object; when it is absent a decoded fallback string is returned
        // instead of a key lookup.
        final JSONObject appObject = getConfig().optJSONObject(decryptString(false, "", new int[]{}).intern());
        if ((appObject != null ? 1 : 0) != 1) {
            final String fallback = decryptString(true, "", new int[]{}).intern();
            final int next = flowCounter + 15;
            flowIndex = next % 128;
            // 82 and 60 are markers: the fallback is returned when next is even, e.g. flowCounter
            // 1 gives 16.
            if ((next % 2 != 0 ? 82 : 60) == 60) {
                return fallback;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        final int next = flowIndex + 97;
        flowCounter = next % 128;
        final int parity = next % 2;
        // getMinimumFlingVelocity() >> 16 is 0 for velocities under 65536, so the key length is 1;
        // the default value is another decoded string.
        return appObject.optString(decodeString(new int[]{},
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(),
                decryptString(true, "", new int[]{}).intern());
    }

    public final List<String> getExcludedPackages() {
        // Appends onto the list object returned by getDefaults() and returns that same object, so
        // default entries come first and config entries follow.
        final List<String> packages = getDefaults().getExcludedPackages();
        // A new empty ArrayList is passed as the fallback for when the key is absent.
        packages.addAll(JsonUtils.optStringList(getConfig(), decryptString(false, "", new int[]{}).intern(), new ArrayList()));
        final int next = flowIndex + 33;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 72 : 83) != 83) {
            try {
                int trap = 74 / 0;
                return packages;
            } catch (Throwable e) {
                throw e;
            }
        }
        return packages;
    }

    public final int getRetryCount() {
        final int next = flowIndex + 61;
        flowCounter = next % 128;
        final int parity = next % 2;
        // A missing key falls back to timeoutMillis, so an absent entry yields 120000.
        final int optInt = getConfig().optInt(decryptString(false, "", new int[]{}).intern(), this.timeoutMillis);
        final int after = flowCounter + 17;
        flowIndex = after % 128;
        final int afterParity = after % 2;
        return optInt;
    }

    public final List<String> getIncludedPackages() {
        final List<String> packages = getDefaults().getIncludedPackages();
        // Same merge as getExcludedPackages with another key; Process.myTid() >> 22 is 0 for
        // thread ids below 4194304, giving length 3.
        packages.addAll(JsonUtils.optStringList(getConfig(),
                decodeString(new int[]{}, 3 - (android.os.Process.myTid() >> 22)).intern(),
                new ArrayList()));
        final int next = flowCounter + 123;
        flowIndex = next % 128;
        final int parity = next % 2;
        return packages;
    }

    public final long getDelay() {
        final int next = flowIndex + 91;
        flowCounter = next % 128;
        final int parity = next % 2;
        final int zero = 0;
        JSONObject config;
        String key;
        long fallback;
        // Parity picks key and fallback: odd gives length 2 - getDefaultSize(0, 0) = 2 - 0 = 2
        // with fallback 0, even gives 5 % getDefaultSize(1, 1) = 5 % 1 = 0 with fallback 1; e.g.
        // flowIndex 0 gives 91, odd, so the first branch runs.
        if ((parity == 0 ? 0 : 1) != 0) {
            config = getConfig();
            key = decodeString(new int[]{}, 2 - View.getDefaultSize(0, 0)).intern();
            fallback = 0L;
        } else {
            config = getConfig();
            key = decodeString(new int[]{}, 5 % View.getDefaultSize(1, 1)).intern();
            fallback = 1L;
        }
        final long optLong = config.optLong(key, fallback);
        final int after = flowIndex + 87;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) == 0) {
            return optLong;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final long getExpiry() {
        final int next = flowIndex + 97;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        long fallback;
        // Even parity runs the first branch with fallback 1, odd the second with fallback 0; both
        // decode the same two ints, one 64-bit block, so at most four characters are available.
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            config = getConfig();
            int[] encoded = {1907892863, 717832152};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The sign of the scroll friction (1, 0 or -1) sets the length: a positive friction
            // gives 3 >>> 1 = 1 here and 3 - 1 = 2 in the other branch.
            key = decodeString(encoded, 3 >>> (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
            fallback = 1L;
        } else {
            config = getConfig();
            int[] encoded = {1907892863, 717832152};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            key = decodeString(encoded, 3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
            fallback = 0L;
        }
        return config.optLong(key, fallback);
    }

    public final long getLastUpdated() {
        final int next = flowCounter + 103;
        flowIndex = next % 128;
        final int parity = next % 2;
        // A missing key yields 0.
        final long optLong = getConfig().optLong(decryptString(false, "", new int[]{}).intern(), 0L);
        final int after = flowCounter + 35;
        flowIndex = after % 128;
        final int afterParity = after % 2;
        return optLong;
    }

    public final int getMaxRetries() {
        final int next = flowIndex + 55;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        int fallback;
        // Only the fallback differs between branches: odd next gives 9850, even gives 26492; e.g.
        // flowIndex 0 gives 55, odd, so 9850 applies.
        if ((next % 2 == 0 ? 54 : 23) != 54) {
            config = getConfig();
            key = decryptString(false, "", new int[]{}).intern();
            fallback = 9850;
        } else {
            config = getConfig();
            key = decryptString(false, "", new int[]{}).intern();
            fallback = 26492;
        }
        final int optInt = config.optInt(key, fallback);
        final int after = flowCounter + 15;
        flowIndex = after % 128;
        final int afterParity = after % 2;
        return optInt;
    }

    public final int getBatchSize() {
        final int next = flowIndex + 89;
        flowCounter = next % 128;
        final int parity = next % 2;
        // A missing key yields a batch size of 40.
        final int optInt = getConfig().optInt(decryptString(false, "", new int[]{}).intern(), 40);
        final int after = flowIndex + 31;
        flowCounter = after % 128;
        final int afterParity = after % 2;
        return optInt;
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(t), since the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    // Rebuilds a string from the character table: unfolds, rotates, optionally reverses and shifts it.
    private static String decryptString(final boolean reversed, final String s, final int[] array) {
        // array holds offset, length, shift and rotation at indices 0 to 3, and offset plus length
        // must lie within charTable; the steps run in a fixed order (unfold, rotate, reverse,
        // shift), and reordering them changes the output.
        try {
            // bytes supplies one flag per output position for the unfold step and must be at least
            // length long; a null s skips unfolding.
            final byte[] bytes = s != null ? s.getBytes("") : null;
            String result;
            // The lock guards DecodeState.position, the static loop index that both decryptString
            // copies use, so concurrent calls cannot disturb each other's loops.
            synchronized (DecodeState.lock) {
                final int offset = array[0];
                final int length = array[1];
                final int shift = array[2];
                final int rotation = array[3];
                final char[] table = ConfigReader.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    // Each unfolded char is twice the table char plus its flag minus the previous
                    // unfolded char; for table chars 3 and 5 with flags 1 and 0 this gives 6 + 1 -
                    // 0 = 7, then 10 - 7 = 3.
                    final char[] unfolded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = DecodeState.position;
                        if (position >= length) {
                            break;
                        }
                        if (bytes[position] == 1) {
                            unfolded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unfolded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = unfolded[position];
                        position++;
                        DecodeState.position = position;
                    }
                    chars = unfolded;
                }
                // Rotates left by rotation places: for "abcde" with rotation 2 the last two slots
                // get "ab" and the first three get "cde", giving "cdeab".
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    final int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Mirrors the array so position i takes the char from length - i - 1.
                if (reversed) {
                    final char[] mirrored = new char[length];
                    DecodeState.position = 0;
                    while (true) {
                        int position = DecodeState.position;
                        if (position >= length) {
                            break;
                        }
                        mirrored[position] = chars[length - position - 1];
                        position++;
                        DecodeState.position = position;
                    }
                    chars = mirrored;
                }
                // Every char is lowered by the shift value; only a positive shift applies.
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (true) {
                        int position = DecodeState.position;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= array[2];
                        position++;
                        DecodeState.position = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Deciphers pairs of ints as 64-bit blocks with a 16-round Feistel network over the key table.
    private static String decodeString(final int[] array, final int length) {
        // CipherHelper.lock guards the static scratchA, scratchB and scratchC used as block halves
        // and loop index; array length must be even, and length must not exceed twice the array
        // length or the String constructor throws.
        synchronized (CipherHelper.lock) {
            final char[] src = new char[4];
            final char[] output = new char[array.length << 1];
            // Cloning keeps the CipherHelper.reverse calls below from altering keyTable itself.
            final int[] keys = ConfigReader.keyTable.clone();
            for (CipherHelper.scratchC = 0; CipherHelper.scratchC < array.length; CipherHelper.scratchC += 2) {
                // Each int is split into high and low 16-bit halves and rejoined, so scratchA and
                // scratchB hold the block's two 32-bit words.
                src[0] = (char)(array[CipherHelper.scratchC] >> 16);
                src[1] = (char)array[CipherHelper.scratchC];
                src[2] = (char)(array[CipherHelper.scratchC + 1] >> 16);
                src[3] = (char)array[CipherHelper.scratchC + 1];
                CipherHelper.scratchA = (src[0] << 16) + src[1];
                CipherHelper.scratchB = (src[2] << 16) + src[3];
                CipherHelper.reverse(keys);
                int round = 0;
                // Each of the 16 rounds mixes a round key into scratchA, XORs
                // transformWord(scratchA) into scratchB, then swaps the halves.
                while (round < 16) {
                    CipherHelper.scratchA ^= keys[round];
                    CipherHelper.scratchB = CipherHelper.transformWord(CipherHelper.scratchA) ^ CipherHelper.scratchB;
                    final int scratchA = CipherHelper.scratchA;
                    CipherHelper.scratchA = CipherHelper.scratchB;
                    CipherHelper.scratchB = scratchA;
                    ++round;
                }
                // The last swap is undone and keys 16 and 17 are XORed into the halves before
                // output.
                final int scratchA2 = CipherHelper.scratchA;
                CipherHelper.scratchA = CipherHelper.scratchB;
                CipherHelper.scratchB = scratchA2;
                CipherHelper.scratchB = scratchA2 ^ keys[16];
                CipherHelper.scratchA ^= keys[17];
                // The words are split back into four chars and written at twice the pair's int
                // index, so the pair at index 0 fills output 0 to 3 and the pair at index 2 fills
                // 4 to 7.
                src[0] = (char)(CipherHelper.scratchA >>> 16);
                src[1] = (char)CipherHelper.scratchA;
                src[2] = (char)(CipherHelper.scratchB >>> 16);
                src[3] = (char)CipherHelper.scratchB;
                CipherHelper.reverse(keys);
                final int scratchC = CipherHelper.scratchC;
                output[scratchC << 1] = src[0];
                output[(scratchC << 1) + 1] = src[1];
                output[(scratchC << 1) + 2] = src[2];
                output[(scratchC << 1) + 3] = src[3];
            }
            // Only the first length chars are kept, dropping any chars past that point.
            return new String(output, 0, length);
        }
    }
}
