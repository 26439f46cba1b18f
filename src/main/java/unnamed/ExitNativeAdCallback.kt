package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity

/**
 * The exit sheet when the network's native ad fails: the house ad is loaded instead, and when
 * that fails too the sheet keeps only its text and buttons.
 */
class ExitNativeAdCallback(
    private val inAppNativeView: NativeAdView,
    private val activity: MainActivity,
    private val bannerAdView: FrameLayout,
    private val loadingView: View,
    private val nativeView: FrameLayout,
    private val description: TextView
) : Runnable, NativeAdView.NativeAdViewListener {
    override fun run() {
        inAppNativeView.setAdListener(this)
        inAppNativeView.load()
    }

    override fun onAdLoaded() {
        activity.runOnUiThread {
            loadingView.visibility = View.GONE
            nativeView.visibility = View.GONE
            inAppNativeView.visibility = View.VISIBLE
        }
    }

    override fun onAdFailed(description: String?) {
        activity.runOnUiThread(HideViewsRunnable(loadingView, bannerAdView, inAppNativeView, 0))
        activity.runOnUiThread { nativeView.visibility = View.GONE }
    }

    override fun onAdClick() {}
}
