/*
 * Builds a yes/no dialog for deleting the current video. The delete action is made first and
 * handed to the dialog's listener.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.whatsapp.statussaver.R

internal class DeleteVideoConfirmAction(val activity: FullVideoActivity) : LambdaBase(0), ResultProducer<Unit> {
    override fun invoke() {
        val deleteAction = DeleteVideoAction(activity)

        val dialogBuilder = DialogBuilder(activity)
        dialogBuilder.setMessage(activity.getString(R.string.delete_item_selected_msg))
        dialogBuilder.setPositiveText(activity.getString(R.string.yes_label))
        dialogBuilder.setNegativeText(activity.getString(R.string.no_label))
        // The delete runs only through this listener, never directly from this method.
        dialogBuilder.listener = DismissCallbackListener(deleteAction)
        dialogBuilder.create()
        dialogBuilder.show()
    }
}
