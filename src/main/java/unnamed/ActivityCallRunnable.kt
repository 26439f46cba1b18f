package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity

/** FullImage offline (0): no banner area. Saved (1): the toast, then the interstitial. */
class ActivityCallRunnable(private val activity: FullImageActivity, private val case: Int) : Runnable {
    override fun run() {
        if (case == 0) {
            activity.bannerContainer.visibility = View.GONE
        } else {
            ToastHelper.makeInfoToast(activity, "Image saved").show()
            activity.adsManager.showInterstitial()
        }
    }
}
