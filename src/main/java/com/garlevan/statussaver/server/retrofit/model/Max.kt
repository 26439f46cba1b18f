/*
 * Holds one ad unit ID per format, which Gson reads from the max object inside Networks.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Max() {

    /**
     * Most keys here contain _ad_, which the property names drop: the server sends
     * banner_ad_unit_id, but code reads bannerUnitId.
     */
    @SerializedName("banner_ad_unit_id")
    var bannerUnitId: String? = null

    @SerializedName("interstitial_ad_unit_id")
    var interstitialUnitId: String? = null

    @SerializedName("medium_rectangle_unit_id")
    var mediumRectangleUnitId: String? = null

    @SerializedName("native_banner_ad_unit_id")
    var nativeBannerUnitId: String? = null

    @SerializedName("native_ad_unit_id")
    var nativeUnitId: String? = null

    @SerializedName("rewarded_ad_unit_id")
    var rewardedUnitId: String? = null

}
