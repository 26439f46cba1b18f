package unnamed

import com.garlevan.statussaver.ui.activity.MainActivity

/**
 * Re-posts itself every 200 ms until [MainActivity.adsEnabled] is set, then posts [action] once.
 * Stops without running [action] once [MainActivity.rateShown] is set.
 */
class MainThreadRunnable(val action: Runnable) : Runnable {

    override fun run() {
        // Checked before adsEnabled, so once rateShown is set the action never runs.
        if (MainActivity.rateShown) {
            MainActivity.mainHandler.removeCallbacks(this)
            return
        }

        if (MainActivity.adsEnabled) {
            MainActivity.mainHandler.post(action)
            MainActivity.mainHandler.removeCallbacks(this)
        } else {
            // Polls every 200 ms with no limit until one of the flags is set.
            MainActivity.mainHandler.postDelayed(this, 200)
        }
    }
}
