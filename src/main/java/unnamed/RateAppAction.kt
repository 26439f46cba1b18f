/*
 * Opens the app's store page when the rating dialog triggers it, using the dialog held at
 * construction rather than the call's arguments, then dismisses that dialog. A missing store URL
 * is built and saved into the dialog's config first. A device that cannot open the URL gets a
 * short toast instead.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class RateAppAction(
    val dialog: RatingDialog
) : Function3<RatingDialog, Float, Boolean, Unit> {
    override fun invoke(p1: RatingDialog, p2: Float, p3: Boolean) {
        val context = dialog.context
        // Writing the default back means later calls skip this step and reuse the stored URL.
        if (dialog.config.marketUrl.isNullOrBlank()) {
            dialog.config.marketUrl =
                context.getString(R.string.market_prefix) + context.packageName
        }

        val uri = Uri.parse(dialog.config.marketUrl)
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                context,
                Intent(
                    Intent.ACTION_VIEW, uri
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(R.string.error_no_google_play),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs after a successful start or a caught ActivityNotFoundException; any other exception
        // skips it.
        dialog.dismiss()
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent starts nothing, but the debug log line is written either way.
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
