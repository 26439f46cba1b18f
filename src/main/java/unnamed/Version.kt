/*
 * Represents the fixed version 1.7.10, with major, minor and patch packed into separate bytes of
 * one int. Comparison, equality and hashing all use that packed number.
 */
package unnamed

internal class Version : Comparable<Version> {

    val major: Int = 1
    val minor: Int = 7
    val patch: Int = 10

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * 1.7.10 packs to 65536 + 1792 + 10 = 67338.
     */
    val packedCode =
            major.shl(16) + minor.shl(8) + patch

    override operator fun compareTo(other: Version): Int =
            packedCode - other.packedCode

    override fun equals(other: Any?): Boolean =
            this === other || other is Version && packedCode == other.packedCode

    override fun hashCode(): Int = packedCode

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = Version()
    }
}
