/*
 * Drives the storage-permission flow for an activity: it checks external-storage write and read
 * access, shows a rationale dialog when access is missing, and reports success through abstract
 * callbacks. requestStoragePermission starts the flow. Permission results must be passed to
 * onRequestPermissionsResult, which reacts only to request code 100197. The checks go through
 * PermissionChecker, reached via the companion's permissionChecker field. Subclasses supply
 * onPermissionsGranted, which runs whenever the permissions turn out to be granted.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import com.garlevan.whatsapp.statussaver.R

abstract class StoragePermissionHelper(
    val activity: Activity,
    val activityLauncher: ActivityResultHelper<Intent, ActivityResult>
) {
    enum class UserChoice {
        ALLOW,
        CANCEL
    }

    enum class PermissionState {
        PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_RATIONALE
    }

    object PermissionChecker {

        /**
         * Below API 23 no runtime check is made and the result is true. From API 23 a null or
         * empty array gives false, and duplicate names collapse into one map key without changing
         * the result. Example: write granted and read denied gives false.
         */
        fun arePermissionsGranted(context: Context, permissions: Array<String>?): Boolean {
            val permissionStatuses = HashMap<String, PermissionState>()
            if (Build.VERSION.SDK_INT >= 23) {
                permissions?.forEach {
                    val permissionCheck = context.checkSelfPermission(it)

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        permissionStatuses[it] = PermissionState.PERMISSION_GRANTED
                    } else {
                        permissionStatuses[it] = PermissionState.PERMISSION_DENIED
                    }
                }

                // Granted only when every requested permission is granted.
                if (permissionStatuses.isNotEmpty())
                    return permissionStatuses.values.all { it == PermissionState.PERMISSION_GRANTED }
            } else {
                return true
            }

            return false
        }

        /**
         * Checks the companion's two storage permissions through the shared checker instance.
         */
        fun areStoragePermissionsGranted(context: Context): Boolean {
            return permissionChecker.arePermissionsGranted(
                context,
                STORAGE_PERMISSIONS
            )
        }
    }

    companion object {
        fun arePermissionsGranted(context: Context, permissions: Array<String>?) =
            PermissionChecker.arePermissionsGranted(context, permissions)

        val permissionChecker = PermissionChecker
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code used in requestStoragePermission is handled. An empty
        // grantResults, which happens when the request is interrupted, is ignored.
        if (requestCode == 100197 && grantResults.isNotEmpty()) {
            // The grant values are not read; the returned permission names are checked again with
            // checkSelfPermission.
            if (permissionChecker.arePermissionsGranted(activity, permissions)) {
                onPermissionsGranted()
            } else {
                val permissionResultHandler =
                    PermissionResultHandler(this)

                // From API 23 the user answers a dialog whose positive label is the open-setting
                // string. Below 23 the handler receives ALLOW directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    showRationaleDialog(
                        arrayOf(
                            R.string.permission_storage_rationale_msg,
                            R.string.open_setting,
                            R.string.cancel_label
                        ),
                        ConsentDialogListener(permissionResultHandler)
                    )
                } else {
                    permissionResultHandler.invoke(UserChoice.ALLOW)
                }
            }
        }
    }

    /**
     * The check at the end maps missing permissions to RATIONALE, never to DENIED, so from here
     * they lead to the rationale dialog.
     */
    fun requestStoragePermission() {
        val onResult = { result: PermissionState ->
            if (result == PermissionState.PERMISSION_GRANTED) {
                onPermissionsGranted()
            } else {
                if (result == PermissionState.PERMISSION_DENIED) {
                    // Asks the system for both storage permissions; the answer arrives in
                    // onRequestPermissionsResult with this request code.
                    ActivityCompat.requestPermissions(
                        activity,
                        STORAGE_PERMISSIONS,
                        100197
                    )
                } else if (result == PermissionState.PERMISSION_RATIONALE) {
                    val actionResultHandler =
                        PermissionGrantedHandler(this)

                    if (Build.VERSION.SDK_INT >= 23) {
                        showRationaleDialog(
                            arrayOf(
                                R.string.permission_storage_rationale_msg,
                                R.string.allow_access_label,
                                R.string.cancel_label
                            ),
                            ConsentDialogListener(actionResultHandler)
                        )
                    } else {
                        actionResultHandler.invoke(UserChoice.ALLOW)
                    }
                }
            }
        }

        if (permissionChecker.arePermissionsGranted(activity, STORAGE_PERMISSIONS)) {
            onResult.invoke(PermissionState.PERMISSION_GRANTED)
        } else {
            onResult.invoke(PermissionState.PERMISSION_RATIONALE)
        }
    }

     /**
      * Expects three string resource ids in this order: a message format, the positive label and
      * the negative label. The app name fills the message's format argument. An array shorter than
      * three throws an index error.
      */
     fun showRationaleDialog(permissionsTextArray: Array<Int>, callbacks: DialogCallbacks?) {
        val dialogBuilder = DialogBuilder(activity)
        dialogBuilder.setMessage(
            String.format(
                activity.resources.getString(permissionsTextArray[0]),
                activity.resources.getString(R.string.app_name)
            )
        )
        dialogBuilder.setPositiveText(
            activity.resources.getString(permissionsTextArray[1])
        )
        dialogBuilder.setNegativeText(
            activity.resources.getString(permissionsTextArray[2])
        )
        // Wraps the given callbacks so each show or dismiss event is forwarded and then the dialog
        // is dismissed.
        dialogBuilder.listener = RationaleDialogListener(callbacks)
        dialogBuilder.cancelable = false
        dialogBuilder.create()
        dialogBuilder.show()
    }

    class RationaleDialogListener(private val callbacks: DialogCallbacks?) : DialogCallbacks {

        override fun onAction() {
        }

        /**
         * Forwards the event, then dismisses the dialog. A null interface combined with non-null
         * callbacks throws at di!!.
         */
        override fun onShow(di: DialogInterface?) {
            callbacks?.onShow(di!!)
            di?.dismiss()
        }

        override fun onDismiss(di: DialogInterface?) {
            callbacks?.onDismiss(di!!)
            di?.dismiss()
        }
    }

    /**
     * Called when both storage permissions are found granted, either at the start of the flow or
     * after a permission result.
     */
    abstract fun onPermissionsGranted()
    abstract fun onPermissionsReady()

}
