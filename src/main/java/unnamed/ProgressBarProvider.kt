package unnamed

import android.widget.ProgressBar

/**
 * Each call builds a new ProgressBar from the dialog's context.
 */
class ProgressBarProvider(private val loadingDialog: LoadingDialog) : () -> Any? {

    override fun invoke(): Any? {
        return ProgressBar(loadingDialog.context)
    }
}
