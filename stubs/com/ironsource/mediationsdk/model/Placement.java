// Stand-in for the ironSource mediation SDK (not served; ad services are not rebuilt): a rewarded placement and its reward.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final int placementId;
    private final String placementName, rewardName;
    private final boolean isDefault;
    private final int rewardAmount;

    public Placement(int placementId, String placementName, boolean isDefault, String rewardName, int rewardAmount) {
        this.placementId = placementId;
        this.placementName = placementName;
        this.isDefault = isDefault;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public int getPlacementId() { return placementId; }
    public String getPlacementName() { return placementName; }
    public boolean isDefault() { return isDefault; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
}
