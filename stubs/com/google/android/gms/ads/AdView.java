// Stand-in for Google Mobile Ads (not served): a banner view. loadAd reports loaded (and shows a
// plain "Ad" label) when the view has a unit id, else failed, later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }

    public void loadAd(AdRequest request) {
        FullScreenContentCallback.later(this::answer);
    }

    private void answer() {
        LoadAdError error = FullScreenContentCallback.checkUnit(adUnitId);
        if (error != null) {
            if (adListener != null) adListener.onAdFailedToLoad(error);
            return;
        }
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.parseColor("#FFE082"));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdImpression();
        }
    }

    /**
     * Both are empty here, whereas the SDK's pause and resume stop and restart the banner's
     * refresh.
     */
    public void pause() {}
    public void resume() {}

    /**
     * This only clears the label, whereas the SDK's destroy also releases the loaded ad.
     */
    public void destroy() {
        removeAllViews();
    }
}
