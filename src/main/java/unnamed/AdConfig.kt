package unnamed

import com.garlevan.statussaver.ads.AdConstants
import com.garlevan.whatsapp.statussaver.R

/**
 * The AdMob ids of the screens that load ads through AdMobHandler: the app id from the
 * resources, and the unit ids that the server gave last; and the store's apps folder.
 */
object AdConfig {
    val appUnitId get() = AppContextHolder.appContext!!.getString(R.string.admob_app_id)
    val adViewUnitId get() = AdConstants.ADMOB.BANNER_UNIT_ID
    val interstitialUnitId get() = AdConstants.ADMOB.INTERSTITIAL_UNIT_ID
    val moreAppsUrl get() = StringFormat.format(UrlConstants.storeUrl, "apps")
}
