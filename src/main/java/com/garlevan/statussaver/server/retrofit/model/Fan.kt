/*
 * Holds one nullable placement name per ad format, which Gson reads from the fan object inside
 * Networks.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Fan() {

    /**
     * Each JSON key ends in placement_name and must match exactly, or the field stays null.
     */
    @SerializedName("banner_placement_name")
    var bannerPlacementName: String? = null

    @SerializedName("interstitial_placement_name")
    var interstitialPlacementName: String? = null

    @SerializedName("medium_rectangle_placement_name")
    var mediumRectanglePlacementName: String? = null

    @SerializedName("native_banner_placement_name")
    var nativeBannerPlacementName: String? = null

    @SerializedName("native_placement_name")
    var nativePlacementName: String? = null

    @SerializedName("rewarded_placement_name")
    var rewardedPlacementName: String? = null

}
