// Stand-in for the Unity Ads SDK (not served; ad services are not rebuilt): a banner's size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public final int width, height;

    public UnityBannerSize(int width, int height) { this.width = width; this.height = height; }
}
