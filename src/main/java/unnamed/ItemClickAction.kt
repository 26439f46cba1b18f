/*
 * Opens the owner's full video at position, then tells the selection listener, if one is set,
 * whether clickType was SINGLE_CLICK.
 */
package unnamed

class ItemClickAction(val owner: VideosFragment, val position: Int,
                      val clickType: ClickType) : Function0<Unit> {

    override fun invoke() {
        owner.openFullVideo(position)
        owner.selectionListener?.invoke(ClickType.SINGLE_CLICK, clickType == ClickType.SINGLE_CLICK)

    }
}
