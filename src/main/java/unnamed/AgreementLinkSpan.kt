/*
 * Makes a link in the welcome screen's accept text. A click opens a DialogBuilder dialog whose
 * message holds the privacy policy label as a nested PolicyLinkSpan link. Drawing underlines the
 * span in the accent color.
 */
package unnamed

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.WelcomeActivity
import com.garlevan.whatsapp.statussaver.R

class AgreementLinkSpan(
	private val activity: WelcomeActivity,
	private val linkText: String
) : ClickableSpan() {

	override fun onClick(widget: View) {
		try {
			val policyLabel = activity.resources.getString(R.string.privacy_policy_label)
			val headingText = activity.resources.getString(R.string.dialog_agreement_msg)
			// The heading resource's format specifier receives policyLabel. setClickableSpans
			// below gets the same label, so that inserted text becomes the nested link.
			val formattedText = String.format(headingText, policyLabel)

			val builder = DialogBuilder(activity)
			builder.setTitle(
				activity.resources.getString(R.string.dialog_agreement_title)
			)

			val customView = activity.layoutInflater.inflate(R.layout.dialog_agreement, null)
			customView.post(DialogPostRunnable(activity, customView, 7))

			val headingTextView = customView.findViewById<TextView>(R.id.agreement_msg_text)
			headingTextView.text = formattedText
			// LinkMovementMethod is what lets the nested span receive clicks.
			headingTextView.movementMethod = LinkMovementMethod.getInstance()

			AppUtils.setClickableSpans(
				headingTextView, arrayOf(policyLabel), arrayOf<ClickableSpan>(
					PolicyLinkSpan(
						builder, activity, customView, policyLabel
					)
				)
			)

			builder.customView = customView
			builder.setPositiveText(
				activity.resources.getString(R.string.ok_label)
			)
			builder.cancelable = true
			builder.listener = DismissCallbackListener(null)
			builder.create()
			builder.show()
		} catch (th: Throwable) {
			th.printStackTrace()
		}
	}

	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		ds.isUnderlineText = true
		val textView = activity.acceptText
		// Both branches use the accent color. Only when the text view is pressed and its selection
		// equals linkText is the background also set to 0.
		if (!textView.isPressed || textView.selectionStart == -1 || textView.text.toString()
				.substring(textView.selectionStart, textView.selectionEnd) != linkText
		) {
			ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorAccent)
			return
		}
		ds.color = ContextCompat.getColor(activity, com.garlevan.whatsapp.statussaver.R.color.colorAccent)
		ds.bgColor = 0
	}
}
