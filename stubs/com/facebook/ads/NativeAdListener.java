// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a native ad's events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
