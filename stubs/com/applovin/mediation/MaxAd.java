// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): an ad, by its unit id.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
