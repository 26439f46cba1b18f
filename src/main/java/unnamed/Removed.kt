package unnamed

/**
 * Special value of "removed" [LinkedNode].
 */
@PublishedApi
internal class Removed(
    @JvmField val node: LinkedNode
) {
    /**
     * The string form embeds the wrapped node's own string form.
     */
    override fun toString(): String = "Removed[$node]"
}
