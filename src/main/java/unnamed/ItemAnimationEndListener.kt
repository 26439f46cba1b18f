/*
 * When the animation ends, passes the view, the index minus one and the item id to the adapter's
 * listener, if one is set.
 */
package unnamed

import android.view.View

class ItemAnimationEndListener(
    private val host: AboutAdapter,
    private val view: View,
    private val index: Int,
    private val info: HelpItem
) : AnimationCallbacks() {
    override fun onAnimationEnd() {
        super.onAnimationEnd()
        host.listener?.onItemClick(view, index - 1, info.id)
    }
}
