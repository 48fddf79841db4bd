package app.runtime

/**
 * Version made of [major], [minor] and [patch] components.
 *
 * Each component must be in the range 0..255.
 **/
public class Version(private val major: Int, private val minor: Int, private val patch: Int): Comparable<Version> {
    private val _code: Int = pack(major, minor, patch)
    override fun toString(): String = "$major.$minor.$patch"
    /**
     * Packed codes stay below 2^24, so this subtraction cannot overflow. For example, 1.5.31 minus
     * 1.5.30 gives 1.
     */
    override fun compareTo(other: Version): Int = _code - other._code
    override fun equals(other: Any?): Boolean = (other is Version) && _code == other._code
    override fun hashCode(): Int = _code

    /**
     * Packs the [major], [minor], and [patch] components of the version into a single integer
     * that can be compared using integer comparison.
     **/
    private fun pack(major: Int, minor: Int, patch: Int): Int {
        // The 0..255 range keeps each component inside its own 8-bit slot, so different versions
        // never share a code.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // For example, 1.5.31 packs to 65536 + 1280 + 31 = 66847.
        return major.shl(16) + minor.shl(8) + patch
    }

    public companion object {
        /**
         * The version this runtime reports as current.
         */
        @JvmField
        public val CURRENT: Version = current()
    }
}
