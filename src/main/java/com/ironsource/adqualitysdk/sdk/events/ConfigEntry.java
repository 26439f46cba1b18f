/*
 * Keeps one mutable record of two flags and two strings, and every accessor also advances the
 * static counters seed and state, so calls on any instance change the branches that later calls
 * take. Only the url pair of methods synchronizes on the instance. The label, enabled and paused
 * accessors take no lock. The url starts as a string produced by decode. decode cuts a slice from
 * the static character table and passes it through four steps in a fixed order: a bit-driven
 * unfolding, a rotation, an optional reversal and a subtraction.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ConfigEntry {
    private static char[] encodedChars = {};
    /**
     * The two counters are shared by all instances and methods, and neither is locked. Each step
     * adds a constant to one counter and stores the result modulo 128 in the other, so both stay
     * in 0..127.
     */
    private static int seed = 1;
    private static int state = 0;
    /**
     * A new entry starts enabled and not paused.
     */
    private boolean enabled = true;
    private boolean paused = false;
    private String label = "";
    private String url = decode(false, "", new int[]{}).intern();

    public final boolean isEnabled() {
        int i = state + 59;
        seed = i % 128;
        boolean z2 = this.enabled;
        int i2 = seed + 71;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            return z2;
        }
        try {
            int i3 = 48 / 0;
            return z2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setLabel(String str) {
        int i = seed + 51;
        state = i % 128;
        this.label = str;
        int i2 = state + 13;
        seed = i2 % 128;
    }

    /**
     * The method is synchronized so that it pairs with getUrl. A thread that reads through getUrl
     * sees a url written here under the same monitor. label has no such pairing.
     */
    public final synchronized void setUrl(String str) {
        int i = seed + 5;
        int i2 = i % 128;
        state = i2;
        if (i % 2 == 0) {
            this.url = str;
            int i3 = i2 + 55;
            seed = i3 % 128;
            if (i3 % 2 != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        this.url = str;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setPaused(boolean z) {
        int i = seed + 21;
        state = i % 128;
        boolean z2 = i % 2 != 0;
        this.paused = z;
        if (z2) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final boolean isPaused() {
        int i = seed;
        state = (i + 23) % 128;
        boolean z = this.paused;
        int i2 = i + 27;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            return z;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setEnabled(boolean z) {
        int i = seed + 61;
        state = i % 128;
        boolean z2 = i % 2 != 0;
        this.enabled = z;
        if (z2) {
            try {
                int i2 = 38 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string from encodedChars using the offset, length, shift and rotation in iArr.
    private static String decode(boolean z, String str, int[] iArr) {
        // iArr[0] is the offset into encodedChars and iArr[1] the slice length. iArr[2] is a
        // per-char subtrahend and iArr[3] a rotation count. The steps run in the order shown, and
        // reordering them would change the output.
        byte[] bytes;
        try {
            if (str != null) {
                // ISO-8859-1 gives one byte per char, so byte k lines up with char k of the slice.
                // bytes must be at least as long as the slice. A byte equal to 1 counts as a set
                // bit, and any other value counts as 0.
                bytes = str.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }
            // DecodeState.index is a static loop counter that every call uses. The lock keeps
            // concurrent decodes from advancing each other's counter.
            synchronized (DecodeState.lock) {
                int i4 = iArr[0];
                int i5 = iArr[1];
                int i6 = iArr[2];
                int i7 = iArr[3];
                char[] cArr = encodedChars;
                char[] cArr2 = new char[i5];
                System.arraycopy(cArr, i4, cArr2, 0, i5);
                if (bytes != null) {
                    char[] cArr3 = new char[i5];
                    DecodeState.index = 0;
                    char c = 0;
                    while (DecodeState.index < i5) {
                        if (bytes[DecodeState.index] == 1) {
                            // Each output char is twice the stored char, plus the bit, minus the
                            // previous output char. For example, stored 3 with bit 1 after 0 gives
                            // 7. A following stored 5 with bit 0 then gives 10 - 7 = 3.
                            c = (char) (((cArr2[DecodeState.index] << 1) + 1) - c);
                            cArr3[DecodeState.index] = c;
                        } else {
                            c = (char) ((cArr2[DecodeState.index] << 1) - c);
                            cArr3[DecodeState.index] = c;
                        }
                        DecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i7 > 0) {
                    char[] cArr4 = new char[i5];
                    System.arraycopy(cArr2, 0, cArr4, 0, i5);
                    // The two copies rotate left by i7. With "abcde" and i7 = 2, the first copy
                    // puts "ab" at the end and the second puts "cde" at the front, which gives
                    // "cdeab".
                    System.arraycopy(cArr4, 0, cArr2, i5 - i7, i7);
                    System.arraycopy(cArr4, i7, cArr2, 0, i5 - i7);
                }
                if (z) {
                    char[] cArr5 = new char[i5];
                    DecodeState.index = 0;
                    while (DecodeState.index < i5) {
                        // Reverses the chars, so "cdeab" becomes "baedc".
                        cArr5[DecodeState.index] = cArr2[(i5 - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i6 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i5) {
                        // Subtracts iArr[2] from every char, with wraparound in 16 bits.
                        cArr2[DecodeState.index] = (char) (cArr2[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            // Any throwable, including checked ones such as UnsupportedEncodingException, is
            // rethrown unchanged and undeclared.
            throw sneakyRethrow(th);
        }
    }

    public final String getLabel() {
        int i = seed + 1;
        state = i % 128;
        String str = this.label;
        if (i % 2 == 0) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final synchronized String getUrl() {
        int i = seed + 109;
        int i2 = i % 128;
        state = i2;
        if (i % 2 == 0) {
            String str = this.url;
            int i3 = i2 + 19;
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int i4 = 28 / 0;
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return str;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type only lets callers write throw in front of the call, because the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
