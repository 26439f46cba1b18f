// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// builds a rounded border background.
package com.google.android.ads.consent.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class VectorDrawableShape {
    private final GradientDrawable drawable = new GradientDrawable();

    public static VectorDrawableShape setupBorderDrawable() {
        return new VectorDrawableShape();
    }

    public VectorDrawableShape setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public VectorDrawableShape setStroke(int width, int color) {
        drawable.setStroke(width, color);
        return this;
    }

    public Drawable apply() {
        return drawable;
    }
}
