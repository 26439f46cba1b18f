// Stand-in for Google Mobile Ads (not served): loads a native ad for a unit id, answering later on
// the main thread; one with no id fails. The stand-in ad carries a headline and nothing else.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        FullScreenContentCallback.later(this::answer);
    }

    private void answer() {
        LoadAdError error = FullScreenContentCallback.checkUnit(builder.adUnitId);
        if (error != null) {
            if (builder.listener != null) builder.listener.onAdFailedToLoad(error);
            return;
        }
        if (builder.onLoaded != null) builder.onLoaded.onNativeAdLoaded(new NativeAd("Ad"));
        if (builder.listener != null) builder.listener.onAdLoaded();
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { onLoaded = listener; return this; }
        public Builder withAdListener(AdListener listener) { this.listener = listener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
