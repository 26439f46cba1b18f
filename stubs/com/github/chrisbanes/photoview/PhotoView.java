// Replacement for the PhotoView library (not served): the image view that the full-screen image
// screen shows its bitmap in, fitted to the view. Pinch-zoom is left out; the app calls none of it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
