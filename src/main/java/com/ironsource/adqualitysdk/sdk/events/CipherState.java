package com.ironsource.adqualitysdk.sdk.events;

public final class CipherState {
    public static int firstIndex = 0;
    public static int secondIndex;
    public static final Object lock = new Object();

    // Moves chars whose key bit equals the given value into the first four slots, the rest after them.
    public static char[] partition(long j, char[] cArr, int i) {
        int length = cArr.length;
        char[] cArr2 = new char[length];
        int i3 = 0;
        int i2 = 4;
        for (int i4 = 0; i4 < cArr.length; i4++) {
            // Bit i4 of j picks the front, with the shift count taken mod 64. Once the tail's
            // length-4 slots are full, the rest go to the front, so inputs of four or more chars
            // always end with exactly four there.
            if ((((j >>> i4) & 1L) == i && i3 < 4) || i2 >= length) {
                cArr2[i3] = cArr[i4];
                i3++;
            } else {
                cArr2[i2] = cArr[i4];
                i2++;
            }
        }
        return cArr2;
    }
}
