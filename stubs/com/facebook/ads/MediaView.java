// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a native ad's image or icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
