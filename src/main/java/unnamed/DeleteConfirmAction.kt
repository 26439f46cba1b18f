/*
 * When invoked, builds a yes/no dialog asking whether to delete the selected item of a
 * FullImageActivity, then shows it. The dialog's listener wraps a DeleteImageAction created for
 * the same activity.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.whatsapp.statussaver.R

/**
 * Action to show confirmation dialog for deleting the selected item
 */
class DeleteConfirmAction(@JvmField val activity: FullImageActivity) : () -> Unit {
    override fun invoke() {
        val deleteAction = DeleteImageAction(activity)
        val dialogHandler = DialogBuilder(activity)
        dialogHandler.setMessage(activity.getString(R.string.delete_item_selected_msg))
        dialogHandler.setPositiveText(activity.getString(R.string.yes_label))
        dialogHandler.setNegativeText(activity.getString(R.string.no_label))
        dialogHandler.listener = AlbumFragment.DeleteConfirmListener(deleteAction)
        // The message, both labels and the listener are all set before the dialog is created and
        // shown.
        dialogHandler.create()
        dialogHandler.show()
    }
}
