/*
 * Handles the Retrofit response listing ad audience entries when the splash screen starts. It
 * looks for entries whose appId matches this package and whose audience is a known network, then
 * stores the ads flag, network name and interstitial interval in Preferences and hands the entry's
 * network IDs to AdsManager. Every path, whether success, HTTP error, exception or network
 * failure, ends in activity.navigateNext. An HTTP error or an exception turns ads on.
 */
package unnamed

import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.server.retrofit.model.Audiences
import com.garlevan.statussaver.ui.activity.SplashActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class AudiencesCallback(val activity: SplashActivity) : Callback<List<Audiences>> {

    /**
     * A network failure leaves all stored preferences unchanged.
     */
    override fun onFailure(call: Call<List<Audiences>>, t: Throwable) {

        t.message
        activity.navigateNext()
        t.localizedMessage

    }

    override fun onResponse(call: Call<List<Audiences>>, response: Response<List<Audiences>>) {
        try {
            response.isSuccessful
            if (response.isSuccessful) {
                val list: List<Audiences>? = response.body()
                // A null body writes nothing; an empty list writes nothing as well.
                list?.let { data ->
                    var networkChosen = false
                    data.iterator().forEach {
                        // Case-sensitive match on the package name; IRONSOURCE is the fallback
                        // while no entry of this app has chosen a network.
                        if (it.appId.equals(activity.packageName, false)) {
                            val admobNetwork = it.audience.toString()
                            // Matched ignoring case; an entry whose audience is any other value is
                            // not used.
                            val allowedNetworks = arrayOf(
                                "ADMOB",
                                "FAN",
                                "MAX",
                                "IRONSOURCE",
                                "UNITY"

                            )
                            var isAdmobFound = false
                            allowedNetworks.iterator().forEach {
                                if (admobNetwork.equals(it, true)) isAdmobFound = true
                            }
                            // A later valid entry for this app overwrites the settings again, so
                            // the last one wins.
                            if (isAdmobFound) {
                                networkChosen = true
                                Preferences().putBoolean("PREF_KEY_IS_ENABLE_ADS", it.enabled)
                                Preferences().editor().putString("KEY_AD_NETWORK", it.audience)
                                    .commit()
                                // Intervals above 90 are stored as 60, e.g. 120 becomes 60 while
                                // 90 stays 90.
                                Preferences().editor().putLong("KEY_AD_INTERSTITIAL_INTERVAL", if (it.interval > 90) 60 else it.interval).commit()
                                it.enabled
                                it.audience
                                val adIds = it.networks
                                AdsManager.setAdIds(adIds)
                            } else if (!networkChosen) {
                                Preferences().editor().putString("KEY_AD_NETWORK", "IRONSOURCE")
                                    .commit()
                            }
                        } else if (!networkChosen) {
                            Preferences().editor().putString("KEY_AD_NETWORK", "IRONSOURCE").commit()
                        }
                    }
                }
                activity.navigateNext()
            } else {
                // A non-2xx response turns ads on and keeps whatever network was stored before.
                Preferences().putBoolean("PREF_KEY_IS_ENABLE_ADS", true)
                activity.navigateNext()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Preferences().putBoolean("PREF_KEY_IS_ENABLE_ADS", true)
            activity.navigateNext()
        }

    }

}
