package unnamed

/**
 * A [Holder] that always has the same value.
 */
class FixedValue(@JvmField val value: Int) : Holder {
    override fun getCount(): Int = value
    /**
     * There is no state to clear, so getCount keeps returning the same value.
     */
    override fun reset() {}
}
