/*
 * Reads settings flags from the JSON configuration and forwards list and limit queries to
 * getDefaults(). isEnabled and isDebugMode look up a key decoded at call time by decryptString and
 * return true when the key is missing, while getEntries, getDomains, getRetryLimit and
 * getTimeoutLimit return the defaults' values without consulting getConfig(). As in ConfigReader,
 * most getters advance the static flowIndex and flowCounter without locking, and counter parity
 * picks between branches. decryptString repeats ConfigReader's routine over its own charTable and
 * shares DecodeState.lock and DecodeState.position with it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

public final class SettingsReader extends BaseConfig
{
    // Counters that only steer the obfuscated branches below.
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Source table for this class's decryptString, separate from ConfigReader's table.
     */
    private static char[] charTable;
    
    static {
        SettingsReader.flowCounter = 0;
        SettingsReader.flowIndex = 1;
        SettingsReader.charTable = new char[0];
    }
    
    /**
     * Only the source is stored per instance; everything else is static.
     */
    public SettingsReader(final ConfigSource configSource) {
        setSource(configSource);
    }

    public final List<String> getEntries() {
        // Parity of flowIndex + 95 decides the path; even values return the defaults' entries.
        final int next = flowIndex + 95;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return getDefaults().getEntries();
        }
        getDefaults().getEntries();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    public final boolean isEnabled() {
        // The branches differ only in whether the decoded key is reversed: odd next decodes
        // forward, even decodes reversed; e.g. flowIndex 1 gives 120, even, so the reversed key is
        // used.
        final int next = flowIndex + 119;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        if ((next % 2 != 0 ? 17 : 76) != 76) {
            config = getConfig();
            key = decryptString(false, "", new int[0]);
        } else {
            config = getConfig();
            key = decryptString(true, "", new int[0]);
        }
        // A missing key counts as enabled, so only a stored false, as a boolean or the string
        // "false", turns this off.
        final boolean optBoolean = config.optBoolean(key.intern(), true);
        final int after = flowCounter + 91;
        flowIndex = after % 128;
        final int afterParity = after % 2;
        return optBoolean;
    }
    
    public final boolean isDebugMode() {
        // Same parity choice as isEnabled with step 75: odd next reads the forward key, even the
        // reversed one.
        final int next = flowIndex + 75;
        flowCounter = next % 128;
        JSONObject config;
        String key;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            config = getConfig();
            key = decryptString(false, "", new int[0]);
        } else {
            config = getConfig();
            key = decryptString(true, "", new int[0]);
        }
        // Also defaults to true when the key is missing.
        return config.optBoolean(key.intern(), true);
    }
    
    public final List<String> getDomains() {
        // Odd flowCounter + 87 returns the defaults' domains directly; e.g. flowCounter 0 gives
        // 87.
        final int next = flowCounter + 87;
        flowIndex = next % 128;
        List<String> domains;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            domains = getDefaults().getDomains();
        } else {
            domains = getDefaults().getDomains();
            try {
                int trap = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return domains;
    }
    
    public final int getRetryLimit() {
        // Even flowIndex + 33 takes the else branch and returns the defaults' retry limit; e.g.
        // flowIndex 1 gives 34.
        final int next = flowIndex + 33;
        flowCounter = next % 128;
        int retry;
        if ((next % 2 != 0 ? 34 : 66) != 66) {
            retry = getDefaults().getRetryLimit();
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            retry = getDefaults().getRetryLimit();
        }
        final int after = flowIndex + 93;
        flowCounter = after % 128;
        final int afterParity = after % 2;
        return retry;
    }
    
    public final int getTimeoutLimit() {
        // Odd flowCounter + 21 reads the defaults' timeout limit, and an odd flowCounter + 77 then
        // returns it directly; e.g. flowCounter 0 gives 21 and 77.
        final int next = flowCounter + 21;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 57 : 20) != 57) {
            final int limit = getDefaults().getTimeoutLimit();
            final int after = flowCounter + 77;
            flowIndex = after % 128;
            if ((after % 2 == 0 ? 45 : 41) != 41) {
                try {
                    int trap = 17 / 0;
                    return limit;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return limit;
        }
        getDefaults().getTimeoutLimit();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    /**
     * Same rethrow helper as in ConfigReader: it rethrows any Throwable, checked or not, without
     * declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    // Rebuilds a string from the character table: unfolds, rotates, optionally reverses and shifts it.
    private static String decryptString(final boolean reversed, final String s, final int[] array) {
        // Same four steps as ConfigReader.decryptString but reading this class's charTable; array
        // gives offset, length, shift and rotation.
        try {
            final byte[] bytes = s != null ? s.getBytes("") : null;
            String result;
            // Holding DecodeState.lock also serialises this copy with ConfigReader's, since both
            // loop over the static DecodeState.position.
            synchronized (DecodeState.lock) {
                final int offset = array[0];
                final int length = array[1];
                final int shift = array[2];
                final int rotation = array[3];
                final char[] table = SettingsReader.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    // Each unfolded char is twice the table char plus its flag minus the previous
                    // result, so every output depends on all chars before it.
                    final char[] unfolded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = DecodeState.position;
                        if (position >= length) {
                            break;
                        }
                        if (bytes[position] == 1) {
                            unfolded[position] = (char)((chars[position] << 1) + 1 - previous);
                        } else {
                            unfolded[position] = (char)((chars[position] << 1) - previous);
                        }
                        previous = unfolded[position];
                        position++;
                        DecodeState.position = position;
                    }
                    chars = unfolded;
                }
                // Left rotation by rotation places; rotation must not exceed length, or split
                // turns negative and arraycopy throws.
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    final int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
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
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (true) {
                        int position = DecodeState.position;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts the shift stored at array[2] from every char.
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
}
