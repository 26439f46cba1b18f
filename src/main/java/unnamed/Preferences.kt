package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences store, in the file named after this class's canonical name.
 * Callers reach it as `Preferences()` (sharedPreferences, prefs, editor(), edit(), getBoolean,
 * putBoolean) and through the companion (context, instance).
 */
class Preferences {

    val sharedPreferences: SharedPreferences
        get() = context!!.getSharedPreferences(Preferences::class.java.canonicalName, Context.MODE_PRIVATE)

    val prefs: SharedPreferences
        get() = sharedPreferences

    fun editor(): SharedPreferences.Editor = sharedPreferences.edit()

    fun edit(): SharedPreferences.Editor = editor()

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        editor().putBoolean(key, value).commit()
    }

    fun init(context: Context) {
        Companion.context = context.applicationContext
    }

    companion object {
        /** Set by init from StatusSaverApp.onCreate. */
        var context: Context? = null
        val instance = Preferences()
    }
}
