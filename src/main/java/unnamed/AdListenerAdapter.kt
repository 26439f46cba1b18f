/*
 * Reacts to ad manager results by changing views of the activity: a loaded ad goes to
 * AdVisibilityRunnable and a failed load to HideViewsRunnable, both given the same view and
 * container.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.garlevan.statussaver.ads.OnAdsManagerListener
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity

class AdListenerAdapter(
    private val activity: MainActivity,
    private val view: View,
    private val nativeAdView: NativeAdView,
    private val container: FrameLayout,
) : OnAdsManagerListener {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // Views must be changed on the UI thread; runOnUiThread runs at once when already there
        // and posts otherwise.
        activity.runOnUiThread(AdVisibilityRunnable(view, nativeAdView, container))
    }

    override fun onAdLoadFailed(error: String?) {
        super.onAdLoadFailed(error)
        activity.runOnUiThread(HideViewsRunnable(view, container, null, 6))
    }
}
