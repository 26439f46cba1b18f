/*
 * Defers an item click: invoking it passes the view, the position and the item's id to the owner's
 * selection listener, which is read at call time.
 */
package unnamed

import android.view.View

class PendingCallback constructor(
    owner: OptionsAdapter,
    view: View,
    position: Int,
    item: OptionItem?,
) : () -> Unit {
    private val owner = owner
    private val view = view
    private val position = position
    private val item = item

    override fun invoke() {
        // With no selection set, the safe call skips the arguments too, so a null item throws only
        // when a listener exists.
        owner.selection?.onItemClick(view, position, item!!.id)
    }
}
