/*
 * Runs one UI step on a target chosen by case index. The steps hide ad banners, swap the main
 * screen to its native view, move from the splash or welcome screen to the next screen, build the
 * photo and video tabs of the story screen, or show a fragment's progress dialog. The target is
 * stored as Object and cast to the type the index expects, so the index and the target must be
 * paired at construction. Visibility values are the Android View constants: 8 for GONE and 0 for
 * VISIBLE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.garlevan.statussaver.ui.activity.AboutActivity;
import com.garlevan.statussaver.ui.activity.MainActivity;
import com.garlevan.statussaver.ui.activity.PermissionsActivity;
import com.garlevan.statussaver.ui.activity.SplashActivity;
import com.garlevan.statussaver.ui.activity.StoryStatusActivity;
import com.garlevan.statussaver.ui.activity.WebViewActivity;
import com.garlevan.statussaver.ui.activity.WelcomeActivity;
import com.garlevan.whatsapp.statussaver.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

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
        // Cases 3 to 8 have their own branches; every other index, including 0 to 2, falls to the
        // default and casts the target to VideosFragment.
        switch (action) {
            case 3:
                AboutActivity aboutActivity = (AboutActivity) obj;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                int aboutFlag = AboutActivity.DEFAULT_FLAG;
                aboutActivity.getBannerAdView().setVisibility(8);
                aboutActivity.getBannerContainer().setVisibility(8);
                return;
            // Swaps the main screen's content: the loading indicator, header, banner and in-app
            // native view are hidden, and only the native view is shown.
            case 4:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainActivity.getLoadingIndicator(mainActivity).setVisibility(8);
                MainActivity.getHomeHeader(mainActivity).setVisibility(8);
                mainActivity.getBannerAdView().setVisibility(8);
                mainActivity.getInAppNativeView().setVisibility(8);
                mainActivity.getNativeView().setVisibility(0);
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) obj;
                int splashFlag = SplashActivity.initialFlag;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The splash screen hands off to MainActivity through launchActivity.
                splashActivity.launchActivity(MainActivity.class);
                return;
            case 6:
                StoryStatusActivity storyStatusActivity = (StoryStatusActivity) obj;
                int scannerValue = StatusScanner.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(storyStatusActivity, "this$0");
                // The progress bar is hidden before setup, so it stays hidden even if the tab
                // setup below throws.
                storyStatusActivity.getLoadingProgressBar().setVisibility(8);
                try {
                    FragmentManager supportFragmentManager = storyStatusActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(supportFragmentManager);
                    // The album fragment is built from the saved stories and the videos fragment
                    // from the stories, both with false, and each is stored on the activity
                    // through these setters.
                    storyStatusActivity.setAdStateListener(AlbumFragment.factory.newInstance(storyStatusActivity, storyStatusActivity.getSavedStories(), false));
                    storyStatusActivity.setPageTransformer(VideosFragment.Factory.create(storyStatusActivity, storyStatusActivity.getStories(), false));
                    AlbumFragment albumFragment = storyStatusActivity.getAdStateListener();
                    // Each fragment that was created gets a StoryStatusCallback bound to this
                    // activity.
                    if (albumFragment != null) {
                        albumFragment.setListener(new StoryStatusCallback(storyStatusActivity));
                    }
                    VideosFragment videosFragment = storyStatusActivity.getPageTransformer();
                    if (videosFragment != null) {
                        videosFragment.setSelectionListener(new StoryStatusCallback(storyStatusActivity));
                    }
                    AlbumFragment albumFragment2 = storyStatusActivity.getAdStateListener();
                    // Throws if the getter returned null, which the catch below turns into a
                    // printed stack trace.
                    Intrinsics.checkNotNull(albumFragment2);
                    String string = storyStatusActivity.getString(R.string.photos_label);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.photos_label)");
                    // Photos are added before videos, and the tab indexes 0 and 1 below rely on
                    // this order.
                    tabPagerAdapter.addFragment(albumFragment2, string);
                    VideosFragment videosFragment2 = storyStatusActivity.getPageTransformer();
                    Intrinsics.checkNotNull(videosFragment2);
                    String string2 = storyStatusActivity.getString(R.string.videos_label);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos_label)");
                    tabPagerAdapter.addFragment(videosFragment2, string2);
                    storyStatusActivity.getViewPager().setAdapter(tabPagerAdapter);
                    storyStatusActivity.getTabLayout().setupWithViewPager(storyStatusActivity.getViewPager());
                    TabLayout.Tab photosTab = storyStatusActivity.getTabLayout().getTabAt(0);
                    if (photosTab != null) {
                        photosTab.setIcon(R.drawable.ic_image_black_24dp);
                        // Empty text leaves each tab showing only its icon.
                        photosTab.setText("");
                    }
                    TabLayout.Tab videosTab = storyStatusActivity.getTabLayout().getTabAt(1);
                    if (videosTab != null) {
                        videosTab.setIcon(R.drawable.ic_slideshow_black_24dp);
                        videosTab.setText("");
                    }
                    // Keeping as many offscreen pages as the adapter holds, here 2, keeps both
                    // fragments alive when the user switches tabs.
                    storyStatusActivity.getViewPager().setOffscreenPageLimit(tabPagerAdapter.getCount());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.getBannerAdView().setVisibility(8);
                webViewActivity.getBannerContainer().setVisibility(8);
                return;
            case 8:
                WelcomeActivity welcomeActivity = (WelcomeActivity) obj;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                int welcomeIndex = WelcomeActivity.DEFAULT_INDEX;
                // Resets the accept button before leaving the screen.
                welcomeActivity.getAcceptButton().hideProgress();
                welcomeActivity.getAcceptButton().setEnableButton(true);
                startActivitySafely(welcomeActivity, new Intent(welcomeActivity, PermissionsActivity.class));
                // Finishing removes the welcome screen from the back stack, so pressing back in
                // PermissionsActivity does not return to it.
                welcomeActivity.finish();
                return;
            default:
                VideosFragment videosFragment3 = (VideosFragment) obj;
                int workerIndex = StoryDeleteWorker.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(videosFragment3, "this$0");
                VideosFragment.Factory factory = VideosFragment.Factory;
                // The dialog is shown only when the fragment already has one; otherwise nothing
                // happens.
                LoadingDialog loadingDialog = videosFragment3.getProgressDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * Logs the start call, then starts the activity only when the intent is non-null; the caller
     * here always passes a new Intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
