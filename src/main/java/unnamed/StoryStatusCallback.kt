/*
 * Shows an interstitial ad only for the first ClickType constant, and ignores the boolean
 * argument.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.StoryStatusActivity

class StoryStatusCallback(private val activity: StoryStatusActivity) : (ClickType, Boolean) -> Unit {
    
    override fun invoke(type: ClickType, isNewCycle: Boolean) {
        if (type.ordinal == 0) {
            activity.adsManager.showInterstitial(true)
        }
    }
    
}
