package com.garlevan.statussaver.server.retrofit.model

import unnamed.un0

/**
 * One optional config per ad network; any may be null independently.
 */
class Networks() {

    @un0("admob")
    var admob: Admob? = null

    @un0("fan")
    var fan: Fan? = null

    @un0("ironsource")
    var ironsource: Ironsource? = null

    @un0("max")
    var max: Max? = null

    @un0("unity")
    var unity: Unity? = null

}
