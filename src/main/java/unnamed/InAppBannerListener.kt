package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.garlevan.statussaver.ui.activity.MainActivity

/** An app tapped in Home's more-apps strip opens on the store, or its web page without one. */
class InAppBannerListener(private val activity: MainActivity) : InAppItemListener {
    override fun onFinished(item: InApp) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName)))
        }
    }
}
