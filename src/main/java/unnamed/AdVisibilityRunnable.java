/*
 * Runnable that swaps a loading view and an ad view out for their container: when run it sets both
 * views to GONE (8) and the frame layout to VISIBLE (0). Like any view change, it has to run on
 * the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.garlevan.statussaver.server.NativeAdView;

public final class AdVisibilityRunnable implements Runnable {
    public final NativeAdView adView;
    public final FrameLayout container;
    public final View loadingView;

    public AdVisibilityRunnable(View view, NativeAdView nativeAdView, FrameLayout frameLayout) {
        this.loadingView = view;
        this.adView = nativeAdView;
        this.container = frameLayout;
    }

    @Override
    public final void run() {
        View loadingView = this.loadingView;
        View adView = this.adView;
        View container = this.container;
        loadingView.setVisibility(8);
        adView.setVisibility(8);
        container.setVisibility(0);
    }
}
