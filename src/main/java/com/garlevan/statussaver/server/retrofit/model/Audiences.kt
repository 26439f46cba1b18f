package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * Defaults are disabled, zero interval and no networks until assigned.
 */
class Audiences() {

    @un0("app_id")
    var appId: String? = null

    @un0("audience")
    var audience: String? = null

    @un0("enabled")
    var enabled: Boolean = false

    @un0("interval")
    var interval: Long = 0

    @un0("networks")
    var networks: Networks? = null

}
