package unnamed

import android.view.View

/** The exit sheet offline (case 0): its loading view and ad views leave the sheet. */
class HideViewsRunnable(
    private val loadingView: View?, private val bannerView: View?, private val nativeView: View?, private val case: Int
) : Runnable {
    override fun run() {
        loadingView?.visibility = View.GONE
        bannerView?.visibility = View.GONE
        nativeView?.visibility = View.GONE
    }
}
