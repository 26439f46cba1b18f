package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MainActivity

/** Home with no native ad, because it failed (1) or the phone is offline (7): the ad area goes. */
class NativeAdRunnable(private val activity: MainActivity, private val case: Int) : Runnable {
    override fun run() {
        MainActivity.getLoadingIndicator(activity).visibility = View.GONE
        MainActivity.getHomeHeader(activity).visibility = View.GONE
    }
}
