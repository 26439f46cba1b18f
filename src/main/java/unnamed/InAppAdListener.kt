package unnamed

import android.view.View
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity

/** Home's house ad: shown in place of the loading bar once loaded; on failure [onFailed] runs. */
class InAppAdListener(private val activity: MainActivity, private val onFailed: Runnable) : NativeAdView.NativeAdViewListener {
    override fun onAdLoaded() {
        activity.runOnUiThread {
            MainActivity.getLoadingIndicator(activity).visibility = View.GONE
            activity.inAppNativeView.visibility = View.VISIBLE
        }
    }

    override fun onAdFailed(description: String?) {
        activity.runOnUiThread(onFailed)
    }

    override fun onAdClick() {}
}
