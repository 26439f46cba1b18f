// Stand-in for Google Mobile Ads before version 20 (not served): the Ad Manager banner view,
// which loads like the AdView stand-in.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView {
    public PublisherAdView(Context context) {
        super(context);
    }
}
