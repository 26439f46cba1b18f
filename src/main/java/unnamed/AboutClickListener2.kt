/*
 * Routes clicks on the about screen by the view id carried in the tag. The developer-name row
 * opens an options sheet through the activity's adapter with a handler built on the window's decor
 * view, and the privacy-policy row opens one with a handler built on the activity. The
 * contact-email row builds a mailto intent, which is started only when some installed activity can
 * resolve it, and only through a static wrapper that logs the call first.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class AboutClickListener2(private val activity: AboutActivity) : OnItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, tag: Any?) {
        // A tag that is not an Int throws ClassCastException, while a null tag or an unknown id
        // matches no branch and the click is ignored.
        val viewId = tag as Int?
        when (viewId) {
            R.id.about_developer_name -> {
                activity.adapter.showOptionsSheet(activity, AboutClickHandler(activity.window.decorView))
            }

            R.id.about_privacy_policy -> {
                activity.adapter.showOptionsSheet(activity, AboutClickListener(activity))
            }

            R.id.about_contact_email -> {
                sendFeedback(activity)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun sendFeedback(context: Context) {
        val address = arrayOf("contact@mail.example")
        val appName = context.resources.getString(com.garlevan.whatsapp.statussaver.R.string.app_name)

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, address)
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(Intent.EXTRA_TEXT, "")
        }

        // Without an activity that can resolve the intent, startActivity would throw
        // ActivityNotFoundException, so the email action is skipped quietly instead.
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, emailIntent)
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent is logged and then dropped without starting anything.
            if (intent == null) return;
            context.startActivity(intent)
        }
    }
}
