/*
 * Runs one small piece of UI work on a screen chosen by mode, for a caller to post as a Runnable.
 * The target is cast to the activity or fragment type that the mode expects, so each caller must
 * pair them correctly or the cast throws ClassCastException. Any mode not listed is treated as a
 * VideosFragment. The cases show or hide banner and progress views, dismiss a loading dialog, or
 * leave an entry screen for MainActivity through startActivitySafely.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;


import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.FeedbackActivity;
import com.garlevan.statussaver.ui.activity.FullImageActivity;
import com.garlevan.statussaver.ui.activity.MainActivity;
import com.garlevan.statussaver.ui.activity.PermissionsActivity;
import com.garlevan.statussaver.ui.activity.StoryStatusActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;
import com.garlevan.statussaver.ui.activity.WelcomeActivity;
import com.safedk.android.utils.Logger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run, and it must match the runtime type of target.
     */
    public final int mode;
    public final Object target;
    
    public DispatchRunnable (Object NullHandlerRunnable, int n) {
        this.mode = n;
        this.target = NullHandlerRunnable;
    }
    
    @Override
    public void run () {
        switch (this.mode) {
            case 5 : {
                FullImageActivity full = (FullImageActivity)this.target;
                // Shows the error toast, then still asks the ads manager for an interstitial.
                ToastHelper.INSTANCE.makeErrorToast(full, "Image save fail :/").show();
                full.getAdsManager().showInterstitial();
                return;
            }
            case 4 : {
                FeedbackActivity feedback = (FeedbackActivity)this.target;
                // 0 is View.VISIBLE, so both the banner container and its ad view are shown.
                feedback.getBannerContainer().setVisibility(0);
                feedback.getBannerAdView().setVisibility(0);
                return;
            }
            case 7 : {
                PermissionsActivity hold = (PermissionsActivity)this.target;
                hold.getAllowAccessButton().hideProgress();
                // The button's progress is cleared before leaving. finish then removes this screen
                // so that back does not return to it.
                startActivitySafely(hold, new Intent(hold, MainActivity.class));
                hold.finish();
                return;
            }
            case 6 : {
                MainActivity hold2 = (MainActivity)this.target;
                // 8 is View.GONE, so the banner ad is hidden and takes no layout space.
                hold2.getBannerAdView().setVisibility(8);
                return;
            }
            case 3 : {
                AboutActivity hold3 = (AboutActivity)this.target;
                hold3.getBannerContainer().setVisibility(0);
                hold3.getBannerAdView().setVisibility(0);
                return;
            }
            case 8 : {
                StoryStatusActivity hold4 = (StoryStatusActivity)this.target;
                hold4.getLoadingProgressBar().setVisibility(0);
                return;
            }
            case 9 : {
                WebViewActivity hold5 = (WebViewActivity)this.target;
                hold5.getWebView().setVisibility(0);
                return;
            }
            case 10 : {
                WelcomeActivity hold6 = (WelcomeActivity)this.target;
                hold6.getAcceptButton().hideProgress();
                // Same exit path as the permissions case: stop the button progress, open
                // MainActivity, then finish.
                startActivitySafely(hold6, new Intent(hold6, MainActivity.class));
                hold6.finish();
                return;
            }
            case 11 : {
                AlbumFragment hold7 = (AlbumFragment)this.target;
                LoadingDialog loadingDialog = hold7.getProgressDialog();
                // The dialog may be absent, and in that case nothing is done.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            }
            default :
                // Every mode not matched above falls here, including 0, 1 and 2.
                VideosFragment hold8 = (VideosFragment)this.target;
                LoadingDialog loadingDialog2 = hold8.getProgressDialog();
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                    return;
                }
                return;
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // A fixed message is logged before each call, even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
