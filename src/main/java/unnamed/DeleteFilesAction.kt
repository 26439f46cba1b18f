/*
 * Shows a deleting progress dialog and stores it in the fragment's progressDialog with cancel and
 * dismiss listeners. It then starts SingleFileDeleteWorker for path and position.
 */
package unnamed

import com.garlevan.whatsapp.statussaver.R

class DeleteFilesAction(
	private val fragment: AlbumFragment,
	private val path: String,
	private val position: Int
) : LambdaBase(0), Function0<Unit> {

	override fun invoke() {
		val loadingDialog = LoadingDialog(
			fragment.requireContext(),
			fragment.getString(R.string.deleting_label)
		)
		loadingDialog.build()
		fragment.progressDialog = loadingDialog
		loadingDialog.dialog?.show()
		fragment.progressDialog?.dialog?.setOnCancelListener(DeleteCancelListener)
		fragment.progressDialog?.dialog?.setOnDismissListener(DismissListener.INSTANCE)
		// Started last, after the dialog is stored and showing.
		SingleFileDeleteWorker(fragment, path, position).start()
	}
}
