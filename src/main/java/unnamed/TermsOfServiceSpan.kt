/*
 * Draws the span as an underlined colorAccent link. A tap opens a cancelable DialogBuilder dialog
 * built from the agreement layout. Its message names the privacy policy and turns that name into a
 * ClickableLinkSpan.
 */
package unnamed

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.activity.PermissionsActivity
import com.garlevan.whatsapp.statussaver.R

/** The "terms" link on Permissions: the terms dialog, whose privacy link opens the policy page. */
class TermsOfServiceSpan(private val activity: PermissionsActivity, private val linkText: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        val policyLabel = activity.resources.getString(R.string.privacy_policy_label)
        val builder = DialogBuilder(activity)
        builder.setTitle(activity.resources.getString(R.string.dialog_agreement_title))
        val customView = activity.layoutInflater.inflate(R.layout.dialog_agreement, null)
        // The view is not yet attached, so the posted DialogPostRunnable with case 8 runs only
        // after it is.
        customView.post(DialogPostRunnable(activity, customView, 8))
        val headingTextView = customView.findViewById<TextView>(R.id.agreement_msg_text)
        // The message's format string takes the policy label as its argument, so that exact label
        // can then be found in the text and made clickable.
        headingTextView.text = String.format(activity.resources.getString(R.string.dialog_agreement_msg), policyLabel)
        // Taps on the clickable span reach it only through this movement method.
        headingTextView.movementMethod = LinkMovementMethod.getInstance()
        // The label array and the span array pair up by position.
        AppUtils.setClickableSpans(headingTextView, arrayOf(policyLabel),
            arrayOf<ClickableSpan>(ClickableLinkSpan(builder, activity, customView, policyLabel)))
        builder.customView = customView
        builder.setPositiveText(activity.resources.getString(R.string.ok_label))
        builder.cancelable = true
        builder.create()
        builder.show()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // These run after the default styling on each draw, so they override its underline and
        // colour.
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(activity, R.color.colorAccent)
    }
}
