// Stand-in for the Unity Ads SDK (not served; ad services are not rebuilt): the end of initialisation.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
