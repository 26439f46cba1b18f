/*
 * Groups ad switches and the ad ids for each network. The ENABLE_ flags are compile-time
 * constants, so any branch on them is fixed when the app is built, and changing one needs a
 * rebuild. Each id is a computed getter rather than a stored value, so every read goes back to
 * EncryptedStrings and sees whatever it holds at that moment. @JvmStatic lets Java callers read
 * each id as a static getter on its nested object.
 */
package com.garlevan.statussaver.ads

import unnamed.EncryptedStrings

object AdConstants {

    const val ENABLE_ADS = true
    const val ENABLE_BANNER = true
    const val ENABLE_INTERSTITIAL_AD = true
    const val ENABLE_REWARDED_VIDEO_AD = true
    const val ENABLE_NATIVE = true
    const val ENABLE_NATIVE_BANNER = true

    /**
     * Each value is wrapped in a string template, so it is always a String; a null field would
     * become the text "null". Each read takes the id that the server gave last (setAdIds).
     */
    object MAX {
        @JvmStatic
        val BANNER_UNIT_ID get() = "${EncryptedStrings.max.bannerUnitId}"

        @JvmStatic
        val BANNER_NATIVE_UNIT_ID get() = "${EncryptedStrings.max.bannerNativeUnitId}"

        @JvmStatic
        val NATIVE_UNIT_ID get() = "${EncryptedStrings.max.nativeUnitId}"

        @JvmStatic
        val INTERSTITIAL_UNIT_ID get() = "${EncryptedStrings.max.interstitialUnitId}"

        @JvmStatic
        val REWARDED_UNIT_ID get() = "${EncryptedStrings.max.rewardedUnitId}"
    }

    /**
     * GAME_ID is read the same way as the unit ids, so it can change between two reads in one
     * session.
     */
    object UNITY {
        @JvmStatic
        val GAME_ID get() = "${EncryptedStrings.unity.gameId}"

        @JvmStatic
        val BANNER_UNITY_ID get() = "${EncryptedStrings.unity.bannerUnitId}"

        @JvmStatic
        val INTERSTITIAL_UNITY_ID get() = "${EncryptedStrings.unity.interstitialUnitId}"

        @JvmStatic
        val REWARDED_UNITY_ID get() = "${EncryptedStrings.unity.rewardedUnitId}"
    }

    /**
     * The only group with both a rewarded and a rewarded-interstitial id; the two getters read
     * different fields.
     */
    object ADMOB {
        @JvmStatic
        val BANNER_UNIT_ID get() = "${EncryptedStrings.admob.bannerUnitId}"

        @JvmStatic
        val NATIVE_UNIT_ID get() = "${EncryptedStrings.admob.nativeUnitId}"

        @JvmStatic
        val INTERSTITIAL_UNIT_ID get() = "${EncryptedStrings.admob.interstitialUnitId}"

        @JvmStatic
        val REWARDED_INTERSTITIAL_UNIT_ID get() = "${EncryptedStrings.admob.rewardedInterstitialUnitId}"

        @JvmStatic
        val REWARDED_UNIT_ID get() = "${EncryptedStrings.admob.rewardedUnitId}"

        /**
         * StatusSaverApp.onCreate reads this once and passes the resulting String to the app-open
         * manager. A later change in EncryptedStrings does not reach a manager that already
         * exists.
         */
        @JvmStatic
        val APP_OPEN_UNIT_ID get() = "${EncryptedStrings.admob.appOpenUnitId}"
    }

    object FAN {
        @JvmStatic
        val BANNER_PLACEMENT_NAME get() = "${EncryptedStrings.fan.bannerPlacementName}"

        @JvmStatic
        val NATIVE_BANNER_PLACEMENT_NAME get() = "${EncryptedStrings.fan.nativeBannerPlacementName}"

        @JvmStatic
        val NATIVE_PLACEMENT_NAME get() = "${EncryptedStrings.fan.nativePlacementName}"

        @JvmStatic
        val INTERSTISIAL_PLACEMENT_NAME get() = "${EncryptedStrings.fan.interstitialPlacementName}"

        @JvmStatic
        val REWARDED_PLACEMENT_NAME get() = "${EncryptedStrings.fan.rewardedPlacementName}"
    }

    /**
     * APP_KEY is not a placement, but it is read like the others, so the value at the time of use
     * is the one the SDK gets.
     */
    object IRONSOURCE {
        @JvmStatic
        val APP_KEY get() = "${EncryptedStrings.ironSource.appKey}"

        @JvmStatic
        val BANNER_PLACEMENT_NAME get() = "${EncryptedStrings.ironSource.bannerPlacementName}"

        @JvmStatic
        val INTERSTISIAL_PLACEMENT_NAME get() = "${EncryptedStrings.ironSource.interstitialPlacementName}"

        @JvmStatic
        val REWARDED_VIDEO_PLACEMENT_NAME get() = "${EncryptedStrings.ironSource.rewardedVideoPlacementName}"

        @JvmStatic
        val OFFERWALL_PLACEMENT_NAME get() = "${EncryptedStrings.ironSource.offerwallPlacementName}"

    }

}
