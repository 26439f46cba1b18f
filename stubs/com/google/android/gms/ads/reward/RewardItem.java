// Stand-in for Google Mobile Ads before version 20 (not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();
    int getAmount();
}
