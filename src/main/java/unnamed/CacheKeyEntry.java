/*
 * Cache key pairing a string with an integer version, both fixed at construction.
 */
package unnamed;

public final class CacheKeyEntry implements CacheKey {
    public final String key;
    public final int version;

    public CacheKeyEntry(String key, int version) {
        this.key = key;
        this.version = version;
    }

}
