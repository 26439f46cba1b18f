/*
 * A callback that takes a ClickType and a flag. SINGLE_CLICK posts ViewActionRunnable with 13 to
 * the activity's handler after 600 ms, SELECTED stores the flag as the activity's selection mode,
 * and any other type is ignored.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.MySavedActivity

/**
 * Reacts to a [ClickType] chosen for [MySavedActivity]
 */
class MySavedSettingsListener(@JvmField val activity: MySavedActivity) : (ClickType, Boolean) -> Unit {
    override fun invoke(clickType: ClickType, isGridView: Boolean) {
        when (clickType) {
            ClickType.SINGLE_CLICK -> {
                activity.handler.postDelayed(ViewActionRunnable(activity, 13), 600)
            }

            ClickType.SELECTED -> {
                activity.isSelectionMode = isGridView
            }

            else -> {}
        }
    }
}
