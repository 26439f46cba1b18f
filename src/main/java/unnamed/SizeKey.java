/*
 * Value key of width and height with a format version fixed at 0; equality and hash use all three
 * fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SizeKey {

    public final int formatVersion;
    public final int height;
    public final int width;

    static {
        DefaultsHolder shared = DefaultsHolder.INSTANCE;
    }

    public SizeKey(int width, int height) {
        this.formatVersion = 0;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeKey)) {
            return false;
        }
        SizeKey key = (SizeKey) obj;
        return this.formatVersion == key.formatVersion && this.width == key.width && this.height == key.height;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 527 is 17 times 31, so width 2 and height 3 hash to (527*31+2)*31+3 = 506512.
        return ((((this.formatVersion + 527) * 31) + this.width) * 31) + this.height;
    }
}
