/*
 * A clickable text span that dismisses a dialog and opens the privacy policy in a web view screen,
 * drawing its text underlined in the accent color.
 */
package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.statussaver.ui.activity.WelcomeActivity
import com.garlevan.whatsapp.statussaver.R

class PolicyLinkSpan(private val dialog: DialogBuilder, private val activity: WelcomeActivity, private val view: View, private val linkText: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        dialog.dismiss()
        // The URL is filled in from the app package name and the saved language, which defaults to
        // en, and the intent is started with FLAG_ACTIVITY_NEW_TASK.
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).putExtra(
                "fast_web_view_title", view.resources.getString(R.string.privacy_policy_label)
            ).putExtra(
                "fast_web_view_url",
                String.format(UrlConstants.privacyPolicyUrl, activity.packageName, Preferences().prefs.getString("KEY_APP_LANGUAGE", "en"))
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true

        val acceptText = activity.acceptText
        // selectedText is the part of acceptText that is currently selected, but only while
        // acceptText is pressed and has a selection; otherwise it is null.
        val selectedText = acceptText.takeIf { acceptText.isPressed && acceptText.selectionStart != -1 }?.run {
            text.toString().substring(selectionStart, selectionEnd)
        }

        if (selectedText == linkText) {
            ds.color = ContextCompat.getColor(activity, R.color.colorAccent)
            ds.bgColor = 0x00000000
        } else {
            ds.color = ContextCompat.getColor(activity, R.color.colorAccent)
            ds.bgColor = 0x00000000
        }
    }

}
