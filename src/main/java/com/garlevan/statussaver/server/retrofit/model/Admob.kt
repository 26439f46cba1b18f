/*
 * Holds one nullable ad unit ID per ad format, which Gson reads from the admob object inside
 * Networks. A field stays null when its key is absent.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Admob() {

    @SerializedName("banner_unit_id")
    var bannerUnitId: String? = null

    @SerializedName("interstitial_unit_id")
    var interstitialUnitId: String? = null

    @SerializedName("native_unit_id")
    var nativeUnitId: String? = null

    @SerializedName("open_app_unit_id")
    var openAppUnitId: String? = null

    @SerializedName("rewarded_interstitial_unit_id")
    var rewardedInterstitialUnitId: String? = null

    @SerializedName("rewarded_unit_id")
    var rewardedUnitId: String? = null

}
