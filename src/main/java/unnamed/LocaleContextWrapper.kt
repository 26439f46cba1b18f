/*
 * Builds a Context that uses the app language saved in preferences. It also makes that locale the
 * JVM default and updates the base context's resources in place.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

class LocaleContextWrapper(val baseContext: Context?) {

    fun wrapWithLocale(): Context {
        val context = baseContext
        val preferences = Preferences.context!!.getSharedPreferences(Preferences::class.java.canonicalName, Context.MODE_PRIVATE)
        val languageToLoad =
            preferences.getString("KEY_APP_LANGUAGE", "en").toString().substring(0,2)
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration(context!!.resources.configuration)
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        var newContext: Context = context
        // On API 17 and up a new configuration context carrying locale and layout direction is
        // returned; below that the base context, already updated in place, is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            newContext = context.createConfigurationContext(config)
        }
        return newContext
    }
}
