/*
 * Holds the app key and one placement name per format, which Gson reads from the ironsource object
 * inside Networks. Each stays null when its key is absent.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Ironsource() {

    @SerializedName("app_key")
    var appKey: String? = null

    @SerializedName("banner_placement_name")
    var bannerPlacementName: String? = null

    @SerializedName("interstitial_placement_name")
    var interstitialPlacementName: String? = null

    @SerializedName("offerwall_placement_name")
    var offerwallPlacementName: String? = null

    @SerializedName("rewarded_video_placement_name")
    var rewardedVideoPlacementName: String? = null

}
