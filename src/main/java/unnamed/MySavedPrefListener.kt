/*
 * A callback that takes a ClickType and a flag. SAVED_STORY schedules a MySavedTask with 1 on the
 * activity's handler after 600 ms, MY_SAVED stores the flag as the activity's selection mode, and
 * any other type does nothing.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.MySavedActivity

/**
 * Reacts to a [ClickType] chosen for [MySavedActivity]
 */
class MySavedPrefListener(@JvmField val activity: MySavedActivity) : (ClickType, Boolean) -> Unit {
    override fun invoke(clickType: ClickType, isGridView: Boolean) {
        when (clickType) {
            ClickType.SAVED_STORY -> {
                activity.handler.postDelayed(MySavedTask(activity, 1), 600)
            }

            ClickType.MY_SAVED -> {
                activity.isSelectionMode = isGridView
                isGridView.toString()
            }

            else -> {}
        }
    }
}
