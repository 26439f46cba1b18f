// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): a banner size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public final int width, height;

    private AdSize(int width, int height) { this.width = width; this.height = height; }
}
