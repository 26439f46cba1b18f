/*
 * Clickable link span over the privacy-policy words in PermissionsActivity's checkAcceptText. A
 * click opens WebViewActivity with a title and a URL formatted from UrlConstants.privacyPolicyUrl,
 * the package name and the saved KEY_APP_LANGUAGE, which defaults to "en". When drawn, the link is
 * underlined and colored with colorPrimary. startActivityLogged writes a Logger line before
 * starting the intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.PermissionsActivity
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class PrivacyPolicySpan(
    val activity: PermissionsActivity,
    private val privacyPolicyText: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Redraws the text so updateDrawState is applied again after the press.
        widget.invalidate()
        // The package name and the language are passed as the format arguments, in that order.
        startActivityLogged(activity, Intent(activity, WebViewActivity::class.java)
            .putExtra(
                "fast_web_view_title",
                activity.resources.getString(R.string.privacy_policy_label)
            )
            .putExtra(
                "fast_web_view_url",
                String.format(
                    UrlConstants.privacyPolicyUrl, activity.packageName,
                    Preferences().prefs.getString(
                        "KEY_APP_LANGUAGE",
                        "en"
                    )
                )
            )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // selectionStart is -1 when there is no selection; while the view is pressed, a selection
        // exactly equal to privacyPolicyText gets a transparent background, so no highlight shows
        // behind the link.
        if (activity.checkAcceptText.isPressed && activity.checkAcceptText
                .selectionStart != -1
        ) {
            val selectedText = activity.checkAcceptText.text.toString()
                .substring(
                    activity.checkAcceptText.selectionStart,
                    activity.checkAcceptText.selectionEnd
                )
            if (selectedText == privacyPolicyText) {
                ds.color = ContextCompat.getColor(
                    activity,
                    com.garlevan.whatsapp.statussaver.R.color.colorPrimary
                )
                ds.bgColor = Color.TRANSPARENT
                return
            }
        }
        ds.color = ContextCompat.getColor(
            activity,
            com.garlevan.whatsapp.statussaver.R.color.colorPrimary
        )
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, serviceIntent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even for a null intent, which is then not started.
            if (serviceIntent == null) {
                return
            }
            context.startActivity(serviceIntent)
        }
    }
}
