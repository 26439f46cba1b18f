/*
 * Handles acceptance on the welcome screen. When the device is online, it shows progress on the
 * accept button and disables it. It then stores three flags and subscribes to two messaging
 * topics, the app's package name and "all", before scheduling the next screen. Offline, it
 * re-enables the button and shows an error toast. All three flags go into the same preference
 * file, named after the Preferences class.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.messaging.FirebaseMessaging
import com.garlevan.statussaver.ui.activity.WelcomeActivity
import com.garlevan.whatsapp.statussaver.R

internal class WelcomeSetupAction(
    private val activity: WelcomeActivity
) : Function0<Unit> {
    override fun invoke() {
        ConnectivityChecker.context = activity
        if (ConnectivityChecker.isOnline()) {
            activity.acceptButton.showProgress()
            activity.acceptButton.setEnableButton(false)
            // Preferences.context must already be set, or the !! throws; each of the three blocks
            // opens the same file.
            val notificationsPreference: SharedPreferences = Preferences.context!!.getSharedPreferences(
                Preferences::class.java.canonicalName, Context.MODE_PRIVATE
            )
            val notificationsEditor: SharedPreferences.Editor = notificationsPreference.edit()
            // commit writes synchronously, so each flag is stored before navigation is scheduled.
            notificationsEditor.putBoolean("KEY_NOTIFICATIONS", true).commit()
            FirebaseMessaging.getInstance().subscribeToTopic(activity.packageName)
            FirebaseMessaging.getInstance().subscribeToTopic("all")
            val agreementPreference: SharedPreferences = Preferences.context!!.getSharedPreferences(
                Preferences::class.java.canonicalName, Context.MODE_PRIVATE
            )
            val agreementEditor: SharedPreferences.Editor = agreementPreference.edit()
            agreementEditor.putBoolean("KEY_USER_CONFIRM_AGREEMENT", true).commit()
            val languagePreference: SharedPreferences = Preferences.context!!.getSharedPreferences(
                Preferences::class.java.canonicalName, Context.MODE_PRIVATE
            )
            val languageEditor: SharedPreferences.Editor = languagePreference.edit()
            languageEditor.putBoolean("PREF_KEY_QUICK_SETUP_LANGUAGE", true).commit()
            // With storage permissions already granted, home opens after 2.5 seconds; otherwise
            // the permission request opens after 1 second. Both are posted to the activity's main
            // handler.
            if (StoragePermissionHelper.arePermissionsGranted(activity, StoragePermissionHelper.STORAGE_PERMISSIONS)) {
                activity.mainHandler.postDelayed(
                    { activity.openHome() }, 2500L
                )
            } else {
                activity.mainHandler.postDelayed(
                    { activity.openRequestPermission() }, 1000L
                )
            }
        } else {
            activity.acceptButton.setEnableButton(true)
            val noNetworkMsg = activity.resources.getString(R.string.no_network_found_txt)
            ToastHelper.makeErrorToast(activity, noNetworkMsg).show()
        }
    }


}
