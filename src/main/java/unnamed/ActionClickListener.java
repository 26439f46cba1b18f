/*
 * Routes a click to one of five activity-specific actions chosen by a fixed action id. The actions
 * close a screen, run a scale animation that ends in a repost or a share, or play a star animation
 * before requesting consent with an ad action. The activity field is cast to the type that the id
 * expects, so the id and the activity must be paired at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.View;

import com.garlevan.statussaver.StatusSaverApp;
import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.BaseCompatActivity;
import com.garlevan.statussaver.ui.activity.FullImageActivity;
import com.garlevan.statussaver.ui.activity.FullVideoActivity;
import com.garlevan.statussaver.ui.activity.StoryStatusActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 3 each have their own case, and every other value goes
     * to the web view case.
     */
    public final int actionId;
    public final BaseCompatActivity activity;

    public ActionClickListener(BaseCompatActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        Object obj = this.activity;
        switch (action) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                int aboutFlag = AboutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                aboutActivity.onBackPressed();
                return;
            case 1:
                FullImageActivity fullImageActivity = (FullImageActivity) obj;
                int imageIndex = FullImageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fullImageActivity, "this$0");
                // The repost runs only as the end action of the scale animation on the clicked
                // view, not at click time.
                new ViewScaleAnimator(view).withEndAction(new RepostImageAction(fullImageActivity));
                return;
            case 2:
                FullVideoActivity fullVideoActivity = (FullVideoActivity) obj;
                int videoIndex = FullVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fullVideoActivity, "this$0");
                // Playback is paused first, so the video is not running when the share action
                // starts after the animation.
                fullVideoActivity.pauseIfPlaying();
                new ViewScaleAnimator(view).withEndAction(new ShareVideoAction(fullVideoActivity));
                return;
            case 3:
                StoryStatusActivity storyStatusActivity = (StoryStatusActivity) obj;
                int startPosition = StoryStatusActivity.startPosition;
                Intrinsics.checkNotNullParameter(storyStatusActivity, "this$0");
                AppUtils.showStarAnimation(storyStatusActivity, view);
                StatusSaverApp.Companion.requestConsent(storyStatusActivity, new InterstitialAdAction(storyStatusActivity));
                return;
            default:
                // Any id other than 0 to 3 lands here, so the activity must be a WebViewActivity
                // or the cast throws ClassCastException.
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.onBackPressed();
                return;
        }
    }
}
