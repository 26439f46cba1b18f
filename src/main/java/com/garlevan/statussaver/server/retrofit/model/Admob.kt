package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Ad unit IDs for one app; each stays null until assigned, so callers must null-check.
 */
class Admob() {

    @un0("banner_unit_id")
    var bannerUnitId: String? = null

    @un0("interstitial_unit_id")
    var interstitialUnitId: String? = null

    @un0("native_unit_id")
    var nativeUnitId: String? = null

    @un0("open_app_unit_id")
    var openAppUnitId: String? = null

    @un0("rewarded_interstitial_unit_id")
    var rewardedInterstitialUnitId: String? = null

    @un0("rewarded_unit_id")
    var rewardedUnitId: String? = null

}
