/*
 * Runnable that toggles the banner on a MySavedActivity. Mode 0 hides the container with
 * View.GONE, and any other mode shows both the container and the ad view with View.VISIBLE.
 */
package unnamed;

import android.widget.LinearLayout;

import com.garlevan.statussaver.ui.activity.MySavedActivity;

public final class MySavedRunnable implements Runnable {
    public final int mode;
    public final MySavedActivity activity;

    public MySavedRunnable(MySavedActivity mySavedActivity, int mode) {
        this.mode = mode;
        this.activity = mySavedActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MySavedActivity mySavedActivity = this.activity;
                int i = MySavedActivity.DEFAULT_INDEX;
                // Only the container is set to GONE, and the ad view inside it disappears along
                // with it.
                mySavedActivity.getBannerContainer().setVisibility(8);
                return;
            default:
                MySavedActivity mySavedActivity2 = this.activity;
                mySavedActivity2.getBannerContainer().setVisibility(0);
                mySavedActivity2.getBannerAdView().setVisibility(0);
                return;
        }
    }
}
