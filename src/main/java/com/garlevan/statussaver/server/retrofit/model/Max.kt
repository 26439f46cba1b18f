package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

class Max() {

    /**
     * Keys carry an "ad_" infix, e.g. "banner_ad_unit_id", while property names match Admob's
     * bannerUnitId.
     */
    @un0("banner_ad_unit_id")
    var bannerUnitId: String? = null

    @un0("interstitial_ad_unit_id")
    var interstitialUnitId: String? = null

    @un0("medium_rectangle_unit_id")
    var mediumRectangleUnitId: String? = null

    @un0("native_banner_ad_unit_id")
    var nativeBannerUnitId: String? = null

    @un0("native_ad_unit_id")
    var nativeUnitId: String? = null

    @un0("rewarded_ad_unit_id")
    var rewardedUnitId: String? = null

}
