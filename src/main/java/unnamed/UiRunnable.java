package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.garlevan.statussaver.ads.AdsManager;
import com.garlevan.statussaver.ads.AdsManager$onMaxInterstitialAdListener$1;
import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.MainActivity;
import com.garlevan.statussaver.ui.activity.PermissionsActivity;
import com.garlevan.statussaver.ui.activity.SplashActivity;
import com.garlevan.statussaver.ui.activity.StoryStatusActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;
import com.garlevan.statussaver.ui.activity.WelcomeActivity;
import com.garlevan.whatsapp.statussaver.R;
import com.safedk.android.utils.Logger;

/**
 * Runnable whose work is chosen by caseIndex. target must have the type that branch casts to, or
 * run throws ClassCastException. Values above 8 reach the default branch, which expects a
 * VideosFragment.
 */
public final class UiRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;

    public UiRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.caseIndex;
        Object obj = this.target;
        switch (action) {
            case 0:
                ActivityCompat.a((Activity) obj);
                return;
            case 1:
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) obj);
                return;
            case 2:
                AdsManager$onMaxInterstitialAdListener$1.reloadInterstitialAd((AdsManager) obj);
                return;
            case 3:
                AboutActivity aboutActivity = (AboutActivity) obj;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                int aboutFlag = AboutActivity.DEFAULT_FLAG;
                // 8 is View.GONE, so both the ad view and its container drop out of the layout.
                aboutActivity.getBannerAdView().setVisibility(8);
                ((LinearLayout) aboutActivity.bannerContainer.getValue()).setVisibility(8);
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ((View) mainActivity.loadingIndicator.getValue()).setVisibility(8);
                ((FrameLayout) mainActivity.homeHeader.getValue()).setVisibility(8);
                mainActivity.getBannerAdView().setVisibility(8);
                mainActivity.getInAppNativeView().setVisibility(8);
                mainActivity.getNativeView().setVisibility(0);
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) obj;
                int splashFlag = SplashActivity.initialFlag;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.launchActivity(MainActivity.class);
                return;
            case 6:
                StoryStatusActivity storyStatusActivity = (StoryStatusActivity) obj;
                int scannerValue = StatusScanner.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(storyStatusActivity, "this$0");
                ((ProgressBar) storyStatusActivity.loadingProgressBar.getValue()).setVisibility(8);
                // Any failure while building the tabs is only printed. The pager may then be left
                // without an adapter or with tabs half set up.
                try {
                    FragmentManager supportFragmentManager = storyStatusActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(supportFragmentManager);
                    // Both fragments are created and given their listeners before they are added
                    // to the adapter.
                    storyStatusActivity.adStateListener = AlbumFragment.factory.newInstance(storyStatusActivity, storyStatusActivity.savedStories, false);
                    storyStatusActivity.pageTransformer = VideosFragment.FACTORY.create(storyStatusActivity, storyStatusActivity.stories, false);
                    AlbumFragment albumFragment = storyStatusActivity.adStateListener;
                    if (albumFragment != null) {
                        albumFragment.selectionListener = new AlbumSelectionListener(storyStatusActivity);
                    }
                    VideosFragment videosFragment = storyStatusActivity.pageTransformer;
                    if (videosFragment != null) {
                        videosFragment.selectionListener = new StoryStatusCallback(storyStatusActivity);
                    }
                    AlbumFragment albumFragment2 = storyStatusActivity.adStateListener;
                    // Throws if the factory returned null. The catch below then reduces this to a
                    // printed stack trace.
                    Intrinsics.checkNotNull(albumFragment2);
                    String string = storyStatusActivity.getString(R.string.photos_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.photos_label)");
                    tabPagerAdapter.addFragment(albumFragment2, string);
                    VideosFragment videosFragment2 = storyStatusActivity.pageTransformer;
                    Intrinsics.checkNotNull(videosFragment2);
                    String string2 = storyStatusActivity.getString(R.string.videos_label);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos_label)");
                    tabPagerAdapter.addFragment(videosFragment2, string2);
                    storyStatusActivity.getViewPager().setAdapter(tabPagerAdapter);
                    storyStatusActivity.getTabLayout().setupWithViewPager(storyStatusActivity.getViewPager());
                    // Tab indices 0 and 1 follow the order of the addFragment calls above: photos
                    // first, then videos. A tab can be null, so each is checked.
                    TabLayout.g photosTab = storyStatusActivity.getTabLayout().g(0);
                    if (photosTab != null) {
                        photosTab.a(R.drawable.ic_image_black_24dp);
                        photosTab.c("");
                    }
                    TabLayout.g videosTab = storyStatusActivity.getTabLayout().g(1);
                    if (videosTab != null) {
                        videosTab.a(R.drawable.ic_slideshow_black_24dp);
                        videosTab.c("");
                    }
                    // The offscreen limit equals the page count, 2 here, so both pages are kept
                    // alive while switching tabs.
                    storyStatusActivity.getViewPager().setOffscreenPageLimit(tabPagerAdapter.getCount());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                Handler handler = WebViewActivity.mainHandler;
                webViewActivity.getBannerAdView().setVisibility(8);
                ((LinearLayout) webViewActivity.bannerContainer.getValue()).setVisibility(8);
                return;
            case 8:
                WelcomeActivity welcomeActivity = (WelcomeActivity) obj;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                int welcomeIndex = WelcomeActivity.DEFAULT_INDEX;
                // The button is restored before leaving. finish() removes this screen from the
                // back stack, so Back from PermissionsActivity does not return here.
                welcomeActivity.getAcceptButton().hideProgress();
                welcomeActivity.getAcceptButton().setEnableButton(true);
                startActivitySafely(welcomeActivity, new Intent(welcomeActivity, PermissionsActivity.class));
                welcomeActivity.finish();
                return;
            default:
                VideosFragment videosFragment3 = (VideosFragment) obj;
                int workerIndex = StoryDeleteWorker.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(videosFragment3, "this$0");
                VideosFragment.Factory factory = VideosFragment.FACTORY;
                // progressDialog may be null, and then nothing is shown.
                LoadingDialog loadingDialog = videosFragment3.progressDialog;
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
