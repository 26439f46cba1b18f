/*
 * Sets up process-wide state when the app starts. It stores the application object in a static
 * slot, hands it to a context holder and to preferences, forces the day UI mode, and starts an
 * app-open ad manager when the configured ad network is ADMOB. The companion can also build and
 * show a dialog for any activity, and calls the given callback when that dialog's listener reports
 * it finished. Code that reads instance must run after onCreate has assigned it, or lateinit
 * throws.
 */
package com.garlevan.statussaver

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.ads.admob.AppOpenManager
import com.garlevan.statussaver.ads.AdConstants
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import unnamed.AdNetworkConfig
import unnamed.AppContextHolder
import unnamed.ConnectivityDialog
import unnamed.DialogOptions
import unnamed.Preferences
import unnamed.ResultListener
import unnamed.ShareMessages
import unnamed.UrlConstants
import unnamed.getGreenButtonBackground

class StatusSaverApp : MultiDexApplication() {

    /**
     * A nullable callback that takes a string key and any value; nothing in this file sets or
     * calls it.
     */
    var eventHandler: ((String, Any?) -> Unit)? = null

    companion object {
        lateinit var instance: StatusSaverApp

        /**
         * Sets the store URL, the first two shared messages and a green button background on the
         * dialog, and registers the listener before showing it. ShareMessages.messages needs at
         * least two entries, or the indexing throws.
         */
        fun requestConsent(activity: AppCompatActivity, callback: (() -> Unit)?) {
            val consent: ConnectivityDialog =
                ConnectivityDialog.factory.create(activity, activity.packageName)
            consent.setFilePath(UrlConstants.storeUrl)
            consent.setPathSegments(ShareMessages.messages[0], ShareMessages.messages[1])
            val builder = DialogOptions.Builder(activity)
            val background = activity.getGreenButtonBackground()
            builder.setButtonBackground(background)
            consent.setOptions(builder.build())
            consent.setListener(ConsentCallback(callback))
            consent.disable()
            consent.showConnectionError()
        }

        /**
         * Loaded items are ignored and only onFinished matters; with a null callback, finishing
         * does nothing.
         */
        class ConsentCallback(private val callback: (() -> Unit)?) : ResultListener {
            override fun onItemsLoaded(items: ArrayList<InApp>) {}

            override fun onFinished() {
                callback?.invoke()
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        android.support.multidex.MultiDex.install(this)
    }


    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/garlevan/statussaver/StatusSaverApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Assigned right after super.onCreate, before the holder, the preferences or the ad setup
        // run.
        instance = this
        AppContextHolder.setAppContext(this)
        Preferences.instance.init(this)

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) uiModeManager.enableCarMode(0)
        // Forces the day mode on every API level, not just the older ones checked above.
        uiModeManager.nightMode = UiModeManager.MODE_NIGHT_NO

        // Any exception from reading the ad network or building the manager is printed and
        // swallowed, so startup goes on without app-open ads. The match ignores case, so "admob"
        // starts the manager too.
        try {
            if (AdNetworkConfig.FACTORY.create().getAdNetwork().equals("ADMOB", ignoreCase = true)) {
                AppOpenManager(this, AdConstants.ADMOB.APP_OPEN_UNIT_ID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
