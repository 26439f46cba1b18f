// Stand-in for the ironSource mediation SDK (not served; ad services are not rebuilt): a banner size.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public final int width, height;

    public ISBannerSize(int width, int height) { this.width = width; this.height = height; }
}
