/*
 * Collects an activity and two flags through chainable setters, then build() hands them to a new
 * AdsManager and runs its build step. Each build() call makes a fresh manager, and the builder
 * keeps its values, so it can be reused.
 */
package com.garlevan.statussaver.ads

import android.app.Activity

class AdManagerBuilder {
    var content: Activity? = null
    var hasPreload = false
    var hasRewardVideo = false

    /**
     * The flags are applied before adsManager.build(), so that step sees them; a null content is
     * passed through as is.
     */
    fun build(): AdsManager {
        val adsManager = AdsManager(activity = content)
        adsManager.setPreload(hasPreload)
        adsManager.setRewardVideo(hasRewardVideo)
        adsManager.build()
        return adsManager
    }

    fun with(content: Activity?): AdManagerBuilder {
        this.content = content
        return this
    }

    /**
     * Sets both fields; the one-argument with leaves hasPreload as it was.
     */
    fun with(content: Activity?, hasPreload: Boolean): AdManagerBuilder {
        this.content = content
        this.hasPreload = hasPreload
        return this
    }

    fun preload(hasPreload: Boolean): AdManagerBuilder {
        this.hasPreload = hasPreload
        return this
    }

    fun setHasReward(hasRewardVideo: Boolean): AdManagerBuilder {
        this.hasRewardVideo = hasRewardVideo
        return this
    }

}
