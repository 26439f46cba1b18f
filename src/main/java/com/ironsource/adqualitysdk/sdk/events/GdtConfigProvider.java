/*
 * Supplies ConfigProvider settings for the integration built on the GDTAdSdk class. All its
 * strings come from decode, which copies a slice of a static char table. decode then runs up to
 * four passes on that slice, in order: bit expansion, rotation, reversal and subtraction.
 * createAdapter builds a ClassRegistry from a decoded name and the bridge. The static branchState
 * and branchCounter fields are stepped modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtConfigProvider implements ConfigProvider {
    private static char[] charTable = {};
    private static int branchState = 1;
    private static int branchCounter = 0;

    @Override
    public final SdkInfo.KeySource getKeySource() {
        // The boolean argument decides whether decode reverses the chars, so the two key parts
        // differ in that pass.
        SdkInfo.KeySource keySource = new SdkInfo.KeySource(decode(false, "", new int[]{}).intern(), decode(true, "", new int[]{}).intern());
        int next = branchState + 43;
        branchCounter = next % 128;
        int parity = next % 2;
        return keySource;
    }

    @Override
    public final Class getSdkClass() {
        int counter = branchCounter;
        int next = counter + 73;
        branchState = next % 128;
        int parity = next % 2;
        // GDTAdSdk.class is the class this provider reports to callers.
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        int after = counter + 25;
        branchState = after % 128;
        if ((after % 2 == 0 ? 28 : 15) != 28) {
            return sdkClass;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSdkName() {
        int next = branchState + 53;
        branchCounter = next % 128;
        // Both branches call decode with the same arguments, so the name does not depend on the
        // counter's parity.
        String name = ((next % 2 != 0 ? 89 : 46) != 46 ? decode(true, "", new int[]{})
                : decode(true, "", new int[]{})).intern();
        int after = branchCounter + 63;
        branchState = after % 128;
        if ((after % 2 == 0 ? 29 : 37) != 37) {
            try {
                int trap = 69 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final String getSdkLabel() {
        int next = branchState + 75;
        branchCounter = next % 128;
        int parity = next % 2;
        String label = decode(false, "", new int[]{}).intern();
        int after = branchState + 107;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            return label;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseAdapter createAdapter(BridgeApi bridgeApi) {
        // A new ClassRegistry is made on each call, named by a decoded string and given the
        // bridge.
        ClassRegistry classRegistry = new ClassRegistry(decode(true, "", new int[]{}).intern(), bridgeApi);
        int next = branchState + 119;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 71 / 0;
                return classRegistry;
            } catch (Throwable e) {
                throw e;
            }
        }
        return classRegistry;
    }

    // params: table offset, length, value to subtract, rotation amount.
    private static String decode(boolean reverse, String bits, int[] params) {
        try {
            // Null bits skip the bit-expansion pass. Otherwise, a byte equal to 1 at a position
            // selects the odd form of that char.
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // BitDecoderState holds the loop index used by every pass, so the lock keeps
            // concurrent calls from resetting each other's position.
            synchronized (BitDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Decoding works on a copy of table[offset .. offset+length), so the static table
                // itself is never changed.
                System.arraycopy(table, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = BitDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        if (bitBytes[position] == 1) {
                            // Each output doubles the source char, adds the bit and subtracts the
                            // previous output. For example, source 3 with bit 1 and previous 0
                            // gives 7, and the next char then has 7 subtracted.
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        BitDecoderState.index = position;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places through a temporary copy. With length 5 and
                // rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation. Swapping the order of these two passes would give
                // different text.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (true) {
                        int position = BitDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        BitDecoderState.index = position;
                    }
                    chars = reversed;
                }
                // The same value is subtracted from every char, and char arithmetic wraps modulo
                // 65536.
                if (subtract > 0) {
                    BitDecoderState.index = 0;
                    while (true) {
                        int position = BitDecoderState.index;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        BitDecoderState.index = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as those getBytes can throw, leave unchanged even though
            // decode declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
