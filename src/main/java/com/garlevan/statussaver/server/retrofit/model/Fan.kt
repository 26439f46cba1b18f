package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Placement names per ad format, all nullable.
 */
class Fan() {

    @un0("banner_placement_name")
    var bannerPlacementName: String? = null

    @un0("interstitial_placement_name")
    var interstitialPlacementName: String? = null

    /**
     * Medium rectangle placement exists here and in Max, but not in Admob or Unity.
     */
    @un0("medium_rectangle_placement_name")
    var mediumRectanglePlacementName: String? = null

    @un0("native_banner_placement_name")
    var nativeBannerPlacementName: String? = null

    @un0("native_placement_name")
    var nativePlacementName: String? = null

    @un0("rewarded_placement_name")
    var rewardedPlacementName: String? = null

}
