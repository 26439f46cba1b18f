/*
 * Reads the ad network name from shared preferences, returning "MAX" when the key is unset;
 * Factory only builds new instances.
 */
package unnamed

class AdNetworkConfig {
    private val preferences = Preferences()

    fun getAdNetwork() : String?{
        return preferences.sharedPreferences.getString(KEY_AD_NETWORK,"MAX")
    }

    companion object{
        const val KEY_AD_NETWORK : String = "KEY_AD_NETWORK"
        val FACTORY = Factory()
    }

    class Factory{
        fun create() : AdNetworkConfig{
            return AdNetworkConfig()
        }
    }
}
