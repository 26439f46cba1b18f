// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) { super(context, placementId); }

    public void registerViewForInteraction(View view, MediaView icon, List<View> clickable) {}
}
