/*
 * Runs one screen action on a target chosen by action id. The actions toggle banner ad views on
 * several screens, show an interstitial on the saved screen, move from the permissions screen to
 * the main screen, or show an album fragment's progress dialog. The target is held as Object and
 * cast to the type the id expects, so the id and the target must be paired at construction. The
 * values 8 and 0 are the View constants GONE and VISIBLE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;


import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.FeedbackActivity;
import com.garlevan.statussaver.ui.activity.FullVideoActivity;
import com.garlevan.statussaver.ui.activity.MainActivity;
import com.garlevan.statussaver.ui.activity.MySavedActivity;
import com.garlevan.statussaver.ui.activity.PermissionsActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;


public final class ViewActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public ViewActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        Object obj = this.target;
        // Ids 9 to 15 have their own branches; any other id, 0 to 8 included, reaches the default
        // and casts the target to AlbumFragment.
        switch (action) {
            case 9:
                AboutActivity aboutActivity = (AboutActivity) obj;
                int aboutFlag = AboutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Only the container is hidden here; the banner ad view itself is left as it is.
                aboutActivity.getBannerContainer().setVisibility(8);
                return;
            case 10:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                int feedbackFlag = FeedbackActivity.DEFAULT_FLAG;
                feedbackActivity.getBannerAdView().setVisibility(8);
                feedbackActivity.getBannerContainer().setVisibility(8);
                return;
            case 11:
                FullVideoActivity fullVideoActivity = (FullVideoActivity) obj;
                Intrinsics.checkNotNullParameter(fullVideoActivity, "this$0");
                // Unlike the other banner cases, this one shows both the container and the ad
                // view.
                fullVideoActivity.getBannerContainer().setVisibility(0);
                fullVideoActivity.getBannerAdView().setVisibility(View.VISIBLE);
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getBannerAdView().setVisibility(View.VISIBLE);
                return;
            case 13:
                MySavedActivity mySavedActivity = (MySavedActivity) obj;
                Intrinsics.checkNotNullParameter(mySavedActivity, "this$0");
                int savedIndex = MySavedActivity.DEFAULT_INDEX;
                // Asks the activity's ads manager to show an interstitial, passing true.
                mySavedActivity.getAdsManager().showInterstitial(true);
                return;
            case 14:
                PermissionsActivity permissionsActivity = (PermissionsActivity) obj;
                Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                int permissionsFlag = PermissionsActivity.initialFlag;
                // The progress on the allow button stops before MainActivity starts, and finish
                // keeps the permissions screen off the back stack.
                permissionsActivity.getAllowAccessButton().hideProgress();
                startActivitySafely(permissionsActivity, new Intent(permissionsActivity, MainActivity.class));
                permissionsActivity.finish();
                return;
            case 15:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.getBannerContainer().setVisibility(8);
                return;
            default:
                AlbumFragment albumFragment = (AlbumFragment) obj;
                int workerIndex = SingleFileDeleteWorker.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(albumFragment, "this$0");
                AlbumFragment.AlbumFragmentFactory albumFragmentFactory = AlbumFragment.factory;
                // Shows the dialog only when the fragment has one; a null dialog makes the run a
                // no-op.
                LoadingDialog loadingDialog = albumFragment.getProgressDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * Logs the start call, then starts the activity only for a non-null intent; the single caller
     * passes a new Intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
