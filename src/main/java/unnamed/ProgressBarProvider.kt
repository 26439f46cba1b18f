/*
 * Creates a new ProgressBar in the loading dialog's context on each call.
 */
package unnamed

import android.widget.ProgressBar

class ProgressBarProvider(private val loadingDialog: LoadingDialog) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return ProgressBar(loadingDialog.context)
    }
}
