package unnamed

import com.garlevan.statussaver.ui.activity.FeedbackActivity

class FeedbackInterstitialAction(val activity: FeedbackActivity) : LambdaBase(0), ResultProducer<Unit> {
    override fun invoke() {
        activity.adsManager.showInterstitial()
    }
}
