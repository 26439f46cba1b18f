/*
 * Describes one audience's ad setup as Gson reads it from JSON: an app ID, an on/off flag, an
 * interval and the per-network IDs.
 */
package com.garlevan.statussaver.server.retrofit.model

import com.google.gson.annotations.SerializedName

class Audiences() {

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("audience")
    var audience: String? = null

    /**
     * When a key is missing, enabled stays false and interval stays 0.
     */
    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("interval")
    var interval: Long = 0

    @SerializedName("networks")
    var networks: Networks? = null

}
