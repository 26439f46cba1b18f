package unnamed

/** A hidden value, decrypted when first read. */
interface ds0 : Lazy<Any?>
