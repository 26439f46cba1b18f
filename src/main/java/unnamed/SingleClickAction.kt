/*
 * Opens the album fragment's full image at position, then reports a single click to the fragment's
 * listener when one is set.
 */
package unnamed

class SingleClickAction(
    private val albumFragment: AlbumFragment,
    private val position: Int,
    private val clickType: ClickType
) : Function0<Unit> {

    override fun invoke() {
        val fragment = albumFragment
        val pos = position

        fragment.openFullImage(pos)

        val listener = fragment.listener
        listener?.invoke(ClickType.SINGLE_CLICK, clickType == ClickType.SINGLE_CLICK)
    }
}
