package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Holds one app key plus placement names; only this network has an offerwall placement.
 */
class Ironsource() {

    @un0("app_key")
    var appKey: String? = null

    @un0("banner_placement_name")
    var bannerPlacementName: String? = null

    @un0("interstitial_placement_name")
    var interstitialPlacementName: String? = null

    @un0("offerwall_placement_name")
    var offerwallPlacementName: String? = null

    @un0("rewarded_video_placement_name")
    var rewardedVideoPlacementName: String? = null

}
