package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.widget.ContentLoadingProgressBar;

import com.codeiseasy.avi.AVLoadingIndicatorView;
import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.FeedbackActivity;
import com.garlevan.statussaver.ui.activity.FullVideoActivity;
import com.garlevan.statussaver.ui.activity.MainActivity;
import com.garlevan.statussaver.ui.activity.MySavedActivity;
import com.garlevan.statussaver.ui.activity.PermissionsActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;
import com.safedk.android.utils.Logger;

import java.util.Iterator;
import java.util.Map;

/**
 * actionId picks the branch, and target must match that branch's cast. Values above 15 reach the
 * default branch, which expects an AlbumFragment.
 */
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
        switch (action) {
            case 0:
                AppCompatDelegate.a((Context) obj);
                return;
            case 1:
                Carousel.a((Carousel) obj);
                return;
            case 2:
                ContentLoadingProgressBar.b((ContentLoadingProgressBar) obj);
                return;
            case 3:
                AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) obj;
                AnimatorConfig animatorConfig = AVLoadingIndicatorView.a;
                Intrinsics.checkNotNullParameter(aVLoadingIndicatorView, "this$0");
                System.currentTimeMillis();
                aVLoadingIndicatorView.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((MediaCodec) obj).start();
                return;
            case 5:
                RequestHeaders requestHeaders = (RequestHeaders) obj;
                Map<String, String> headers = RequestHeaders.headers;
                requestHeaders.rebuildHeaders();
                return;
            case 6:
                com.google.android.exoplayer2.ui.b uiView = (com.google.android.exoplayer2.ui.b) obj;
                int uiFlag = com.google.android.exoplayer2.ui.b.o;
                uiView.g(false);
                return;
            case 7:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) obj;
                // surface is read before the fields are cleared below. Listeners get onRelease
                // only when a surface exists, and before it is released.
                Surface surface = videoSurfaceHolder.surface;
                if (surface != null) {
                    Iterator<VideoSurfaceHolder.SurfaceListener> it = videoSurfaceHolder.surfaceListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onRelease();
                    }
                }
                // The texture is released before the surface. Both fields are then nulled, so a
                // second run finds nothing left to release.
                SurfaceTexture surfaceTexture = videoSurfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                videoSurfaceHolder.surfaceTexture = null;
                videoSurfaceHolder.surface = null;
                return;
            case 8:
                ((PlaybackController) obj).stop();
                return;
            case 9:
                AboutActivity aboutActivity = (AboutActivity) obj;
                int aboutFlag = AboutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                ((LinearLayout) aboutActivity.bannerContainer.getValue()).setVisibility(8);
                return;
            case 10:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                int feedbackFlag = FeedbackActivity.DEFAULT_FLAG;
                feedbackActivity.getBannerAdView().setVisibility(8);
                ((LinearLayout) feedbackActivity.bannerContainer.getValue()).setVisibility(8);
                return;
            case 11:
                FullVideoActivity fullVideoActivity = (FullVideoActivity) obj;
                Intrinsics.checkNotNullParameter(fullVideoActivity, "this$0");
                ((LinearLayout) fullVideoActivity.bannerContainer.getValue()).setVisibility(0);
                fullVideoActivity.getBannerAdView().setVisibility(View.VISIBLE);
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainActivity.Companion companion = MainActivity.COMPANION;
                mainActivity.getBannerAdView().setVisibility(View.VISIBLE);
                return;
            case 13:
                MySavedActivity mySavedActivity = (MySavedActivity) obj;
                Intrinsics.checkNotNullParameter(mySavedActivity, "this$0");
                int savedIndex = MySavedActivity.DEFAULT_INDEX;
                mySavedActivity.getAdsManager().showInterstitial(true);
                return;
            case 14:
                PermissionsActivity permissionsActivity = (PermissionsActivity) obj;
                Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                int permissionsFlag = PermissionsActivity.initialFlag;
                // The loading state ends first. Then MainActivity starts, and finish() keeps Back
                // from returning here.
                permissionsActivity.getAllowAccessButton().hideProgress();
                startActivitySafely(permissionsActivity, new Intent(permissionsActivity, MainActivity.class));
                permissionsActivity.finish();
                return;
            case 15:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Handler handler = WebViewActivity.mainHandler;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                ((LinearLayout) webViewActivity.bannerContainer.getValue()).setVisibility(8);
                return;
            default:
                AlbumFragment albumFragment = (AlbumFragment) obj;
                int workerIndex = SingleFileDeleteWorker.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(albumFragment, "this$0");
                AlbumFragment.AlbumFragmentFactory albumFragmentFactory = AlbumFragment.factory;
                // progressDialog may be null, and then nothing is shown.
                LoadingDialog loadingDialog = albumFragment.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * Logs the call through Logger.d every time, then starts the activity only for a non-null
     * intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
