/*
 * Holds the game ID and one unit ID per format, which Gson reads from the unity object inside
 * Networks. Each stays null when its key is absent.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Unity() {

    @SerializedName("banner_unit_id")
    var bannerUnitId: String? = null

    @SerializedName("game_id")
    var gameId: String? = null

    @SerializedName("interstitial_unit_id")
    var interstitialUnitId: String? = null

    @SerializedName("rewarded_unit_id")
    var rewardedUnitId: String? = null

}
