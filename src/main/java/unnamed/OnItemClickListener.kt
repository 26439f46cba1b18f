/*
 * Callback for a clicked list item, giving the view, its position and the item.
 */
package unnamed

import android.view.View

interface OnItemClickListener<in T> {
    fun onItemClick(view: View, position: Int, item: T)
}
