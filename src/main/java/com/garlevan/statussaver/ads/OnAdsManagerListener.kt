/*
 * Defines the callback interface that the ad listener adapters report into. Each method has an
 * empty default body, so implementers override only the events they need and ignore the rest.
 */
package com.garlevan.statussaver.ads

import android.view.View

interface OnAdsManagerListener {

    fun onAdLoadFailed(error: String?) {}

    fun onAdLoaded() {}

    fun onAdDisplayed() {}

    fun onAdDisplayFailed(error: String?) {}

    fun onAdClicked() {}

    fun onAdHidden() {}

    fun onAdEarnedReward(reward: RewardItem?) {}

    fun onAdVideoEnded(status: Boolean) {}

    fun onAdNoConnection(error: String?) {}

    fun onAdLeftApplication() {}

    fun onAdExpanded() {}

    fun onAdCollapsed() {}

    fun onCallActionClicked(view: View?) {}

}
