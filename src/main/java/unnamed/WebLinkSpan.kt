/*
 * Makes a link that opens the privacy policy in WebViewActivity, passing a title and a URL built
 * from the package name and saved language. It draws the same way as AgreementLinkSpan.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.statussaver.ui.activity.WelcomeActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class WebLinkSpan(
	private val activity: WelcomeActivity,
	private val linkText: String
) : ClickableSpan() {

	override fun onClick(widget: View) {
		widget.invalidate()
		// The URL is UrlConstants.privacyPolicyUrl formatted with the package name and
		// KEY_APP_LANGUAGE, which falls back to "en" when unset.
		startActivityWithLog(
			activity, Intent(
				activity, WebViewActivity::class.java
			).putExtra(
				"fast_web_view_title",
				activity.resources.getString(R.string.privacy_policy_label)
			).putExtra(
				"fast_web_view_url", String.format(
					UrlConstants.privacyPolicyUrl,
					activity.packageName,
					Preferences().sharedPreferences.getString(
						"KEY_APP_LANGUAGE", "en"
					)
				)
			).addFlags(268435456)
		)
	}

	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		ds.isUnderlineText = true
		val textView = activity.acceptText
		// The accent color is used in every case. A pressed text view whose selection equals
		// linkText also gets a zero background.
		if (!textView.isPressed || textView.selectionStart == -1 || textView.text.toString()
				.substring(textView.selectionStart, textView.selectionEnd) != linkText
		) {
			ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorAccent)
			return
		}
		ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorAccent)
		ds.bgColor = 0
	}

	companion object {
		/**
		 * Logs a fixed message before every call, even when intent is null; a null intent is then
		 * ignored instead of started.
		 */
		@JvmStatic
		fun startActivityWithLog(context: Context, intent: Intent?) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
			if (intent == null) {
				return
			}
			context.startActivity(intent)
		}
	}
}
