/*
 * A clickable span in the permissions screen's accept text that opens the privacy policy. A click
 * dismisses the dialog, then starts WebViewActivity with the policy title and a URL filled from
 * the package name and the stored language, defaulting to "en". Drawing underlines the link in the
 * primary color.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.PermissionsActivity
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class ClickableLinkSpan(

    private val callback: DialogBuilder,
    private val activity: PermissionsActivity,
    private val view: View,
    private val linkText: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback.dismiss()
       startActivityLogged(activity, Intent(activity, WebViewActivity::class.java)
           .putExtra("fast_web_view_title",
        view.resources.getString(R.string.privacy_policy_label))
        .putExtra(
             "fast_web_view_url",
            String.format(
                UrlConstants.privacyPolicyUrl, activity.packageName,
                Preferences().prefs.getString("KEY_APP_LANGUAGE", "en")
            )
        )
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true

        // Reads the selected range of the accept text while it is pressed, and a selectionStart of
        // -1 means there is no selection, so substring is not called.
        if (activity.checkAcceptText.isPressed &&
            activity.checkAcceptText.selectionStart != -1) {
            val srString = activity.checkAcceptText.text.toString().substring(
                activity.checkAcceptText.selectionStart,
                activity.checkAcceptText.selectionEnd
            )

            // The selected text is compared whole against linkText, so a partial selection of the
            // link does not match.
            if(srString == linkText) {
                ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorPrimary)
                // A bgColor of 0 is fully transparent, so no box is drawn behind the link.
                ds.bgColor = 0
                return
            }
        }

        ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorPrimary)
        ds.bgColor = 0
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
