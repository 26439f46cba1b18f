package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Unlike the other networks, Unity needs a gameId alongside unit IDs.
 */
class Unity() {

    @un0("banner_unit_id")
    var bannerUnitId: String? = null

    @un0("game_id")
    var gameId: String? = null

    @un0("interstitial_unit_id")
    var interstitialUnitId: String? = null

    @un0("rewarded_unit_id")
    var rewardedUnitId: String? = null

}
