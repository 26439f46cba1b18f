/*
 * Shows a deleting dialog over the videos fragment and stores it as the fragment's progressDialog.
 * It then attaches the cancel and dismiss listeners and starts DownloadTask for the given file
 * path and position.
 */
package unnamed

import com.garlevan.whatsapp.statussaver.R

class DeleteProgressAction(
    private val fragment: VideosFragment,
    private val filePath: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val loadingDialog = LoadingDialog(
            fragment.requireContext(),
            fragment.getString(R.string.deleting_label)
        )
        loadingDialog.build()
        fragment.progressDialog = loadingDialog
        loadingDialog.show()
        fragment.progressDialog?.dialog?.setOnCancelListener(DeleteCancelListener)
        fragment.progressDialog?.dialog?.setOnDismissListener(DismissListener.INSTANCE)
        DownloadTask(fragment, filePath, position).start()
    }
}
