/*
 * Handles taps on the about screen's privacy-policy items by reading the clicked object as a view
 * id. One id opens the policy inside the app's web-view activity, and the other hands it to
 * IntentUtils.openUrl. Both build the address by filling UrlConstants.privacyPolicyUrl with the
 * package name and the saved app language, which falls back to "en" when none is stored.
 * Preferences.context must be set before any click, since it is dereferenced with !!.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class AboutClickListener(val activity: AboutActivity) : OnItemClickListener<Any?> {

     override fun onItemClick(view: View, position: Int, `object`: Any?) {
        // A non-null object that is not an Int makes this cast throw, while null skips both
        // branches.
        val action = `object` as Int?

        if (action != null && action == R.id.about_open_url_internal) {

            val privacyPolicyUrl = String.format(
                UrlConstants.privacyPolicyUrl,
                activity.packageName,
                Preferences.context!!.getSharedPreferences(
                    Preferences::class.java.canonicalName,
                    Context.MODE_PRIVATE
                ).getString("KEY_APP_LANGUAGE", "en")
            )

            startActivityLogged(activity, Intent(activity, WebViewActivity::class.java)
                .putExtra("fast_web_view_title", activity.resources.getString(R.string.privacy_policy_label))
                .putExtra("fast_web_view_url", privacyPolicyUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        } else if (action != null && action == R.id.about_open_url_external) {

            IntentUtils.openUrl(activity, String.format(
                UrlConstants.privacyPolicyUrl,
                activity.packageName,
                Preferences.context!!.getSharedPreferences(
                    Preferences::class.java.canonicalName,
                    Context.MODE_PRIVATE
                ).getString("KEY_APP_LANGUAGE", "en")
            ))
        }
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
