// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a native ad with media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) { super(context, placementId); }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {}
}
