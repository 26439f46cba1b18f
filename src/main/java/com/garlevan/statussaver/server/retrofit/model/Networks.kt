/*
 * Groups the ad settings for each network as Gson reads them. A network whose key is absent stays
 * null, so check each one before use.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Networks() {

    @SerializedName("admob")
    var admob: Admob? = null

    @SerializedName("fan")
    var fan: Fan? = null

    @SerializedName("ironsource")
    var ironsource: Ironsource? = null

    @SerializedName("max")
    var max: Max? = null

    @SerializedName("unity")
    var unity: Unity? = null

}
