// Stand-in for the AppLovin MAX SDK (not served; ad services are not rebuilt): the reward of a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();
    int getAmount();
}
