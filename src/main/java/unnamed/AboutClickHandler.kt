/*
 * Handles clicks on the about screen by the tag passed with each click. One tag opens the base URL
 * in the in-app web view activity, another passes the portfolio URL to IntentUtils, and any other
 * tag does nothing. The context always comes from the stored view, not the clicked one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.whatsapp.statussaver.R
import com.safedk.android.utils.Logger

class AboutClickHandler(
    @JvmField val view: View
) : OnItemClickListener<Any?> {

    override fun onItemClick(view: View, position: Int, currentTag: Any?) {
        // Tags are compared against view ids, so a null tag matches no branch.
        when (currentTag as Int?) {
            R.id.about_open_url_internal -> {
                val context = this.view.context
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is
                // not an activity.
                val intent = Intent(this.view.context, WebViewActivity::class.java)
                    .putExtra("fast_web_view_title", this.view.context!!.resources.getString(R.string.developer_website_label))
                    .putExtra("fast_web_view_url", UrlConstants.baseUrl)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                safeStartActivity(context, intent)
            }

            R.id.about_open_url_external -> {
                val context = this.view.context
                IntentUtils.openUrl(context, UrlConstants.portfolioUrl)
            }
            else -> Unit
        }
    }

    companion object {

        /**
         * Logs the call and starts [intent] from [context]; a null intent is ignored.
         */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
