/*
 * Runs the first screen: onCreate stores a random install id once, then, when online, asks the
 * server for audience settings, with AudiencesCallback receiving the reply. When offline, or when
 * building or sending the request throws, it sets the ads-enabled preference and calls
 * navigateNext directly. navigateNext opens WelcomeActivity until the agreement flag is set;
 * otherwise it posts one of two runnables after a delay, depending on whether the storage
 * permissions are already held.
 */
package com.garlevan.statussaver.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.garlevan.statussaver.server.retrofit.client.RetrofitClientApi
import com.garlevan.whatsapp.statussaver.R
import java.util.UUID
import unnamed.AudiencesCallback
import unnamed.ConnectivityChecker
import unnamed.Preferences
import unnamed.ShowLoadedRunnable
import unnamed.StoragePermissionHelper
import unnamed.UiRunnable
import unnamed.UrlConstants

class SplashActivity : BaseCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Back is ignored so the splash cannot be left while routing is pending.
     */
    override fun onBackPressed() {}
    /**
     * Finishing right after the start keeps the splash off the back stack.
     */
    fun launchActivity(cls: Class<*>?) {
        startActivity(Intent(this, cls))
        finish()
    }
    /**
     * For example, with the agreement confirmed and permissions held, UiRunnable runs after 2500
     * ms; with the agreement confirmed but permissions missing, ShowLoadedRunnable runs after 800
     * ms.
     */
    fun navigateNext() {
        if (!Preferences().getBoolean("KEY_USER_CONFIRM_AGREEMENT"))
            launchActivity(WelcomeActivity::class.java)
        else if(StoragePermissionHelper.PermissionChecker.arePermissionsGranted(this,
                StoragePermissionHelper.STORAGE_PERMISSIONS)) {
            handler.postDelayed(UiRunnable(this, 5), 2500)
        } else {
            handler.postDelayed(ShowLoadedRunnable(this, 5), 800)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val preferences = Preferences()
        // The id is written only when absent, so it stays fixed across launches; commit writes it
        // synchronously before the network call.
        if (preferences.sharedPreferences.getString("KEY_PREF_UNIQUE_ID", null) == null
        ) {
            preferences.edit().putString("KEY_PREF_UNIQUE_ID",
                    UUID.randomUUID().toString()).commit()
        }
        ConnectivityChecker.appContext = this
        if(ConnectivityChecker.isOnline()) {
            try {
                RetrofitClientApi.getInstance(this).getRetrofitClientApiWithAuth(
                UrlConstants.appUrl, UrlConstants.serverUrl).getAudienceNetwork(UrlConstants
                    .supportUrl, UrlConstants.mailUrl, "android/audiences").enqueue(
                    AudiencesCallback(this))
            } catch (e: Exception) {
                e.printStackTrace()
                // Ads are enabled when the audience request cannot be sent, and routing goes ahead
                // without waiting for any reply.
                Preferences.context!!.getSharedPreferences(
                Preferences::class.java.getCanonicalName(), 0).edit().putBoolean(
                "PREF_KEY_IS_ENABLE_ADS", true).commit()
                navigateNext()
                e.localizedMessage
            }
        } else {
            // Offline takes the same path as a failed request.
            Preferences.context!!.getSharedPreferences(
            Preferences::class.java.getCanonicalName(), 0).edit().putBoolean(
            "PREF_KEY_IS_ENABLE_ADS", true).commit()
            navigateNext()
        }
    }

    companion object {
        const val initialFlag = 0
    }
}
