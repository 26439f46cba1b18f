// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final class Builder {
        /**
         * Both options are ignored, and the built options carry nothing.
         */
        public Builder setVideoOptions(VideoOptions options) { return this; }
        public Builder setRequestCustomMuteThisAd(boolean request) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
