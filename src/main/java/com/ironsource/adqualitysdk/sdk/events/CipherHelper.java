/*
 * Holds shared static counters and a lock for a block cipher, plus two helpers: one reverses an
 * int array in place, and the other mixes a 32-bit value through four tables on
 * Allocator.integerFormat, each indexed by one byte of the value.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CipherHelper {

    public static int count;
    public static int index;
    public static int length;
    public static final Object lock = new Object();

    public static void reverse(int[] values) {
        // Swaps pairs from both ends toward the middle; with an odd length the centre element
        // stays put, so {1,2,3} becomes {3,2,1}.
        for (int i = 0; i < values.length / 2; i++) {
            int tmp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = tmp;
        }
    }

    /**
     * Feistel round function over the four substitution tables.
     */
    public static int roundFunction(int value) {
        int[][] table = Allocator.integerFormat.transformationTable;
        // The bytes of value, from high to low, pick entries from tables 0 to 3, which combine as
        // ((t0 + t1) ^ t2) + t3 with int wraparound.
        return ((table[0][value >>> 24] + table[1][(value >>> 16) & 0xff]) ^ table[2][(value >>> 8) & 0xff]) + table[3][value & 0xff];
    }
}
