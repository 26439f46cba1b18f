// Stand-in for the Unity Ads SDK (not served; ad services are not rebuilt): the end of a full-screen ad's load.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
