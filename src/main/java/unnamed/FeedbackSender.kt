/*
 * Checks the feedback form and, when it is complete and log sharing is ticked, posts it as JSON to
 * UrlConstants.storeUrl. The subject, description and email fields are read once, and a blank
 * subject gets a default text. A missing field or a badly formed email ends in an info toast. With
 * the checkbox ticked, the code gathers country, OS and device data, builds the body and queues
 * the call for FeedbackSendCallback; if it is unticked, the send_logs_msg toast is shown instead.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import com.garlevan.statussaver.server.retrofit.client.RetrofitClientApi
import com.garlevan.statussaver.ui.activity.FeedbackActivity
import com.garlevan.whatsapp.statussaver.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.sqrt

class FeedbackSender(private val activity: FeedbackActivity) : () -> Unit {
    override fun invoke() {
        try {
            var subject = activity.subjectField.text.toString()
            val description = activity.descField.text.toString()
            val email = activity.emailField.text.toString()
            // From here on, subject holds either the typed text or the create_video_issue_msg
            // default.
            if (CommonUtils.isEmptyOrNull(subject)) {
                subject = activity.resources.getString(R.string.create_video_issue_msg)
            }

            when {
                CommonUtils.isEmptyOrNull(description) && CommonUtils.isEmptyOrNull(email) && CommonUtils.isEmptyOrNull(
                    subject
                ) -> {
                    ToastHelper.makeInfoToast(
                        activity,
                        activity.resources.getString(R.string.enter_valid_fields_required_text)
                    ).show()
                }
                // Checks run from the most specific case down: both fields missing, then email
                // alone, then description alone, so each call shows at most one toast.
                CommonUtils.isEmptyOrNull(email) && CommonUtils.isEmptyOrNull(description) -> {
                    ToastHelper.makeInfoToast(
                        activity,
                        activity.resources.getString(R.string.enter_valid_email_describe_field_required_text)
                    ).show()
                }
                CommonUtils.isEmptyOrNull(email) -> {
                    ToastHelper.makeInfoToast(
                        activity,
                        activity.resources.getString(R.string.enter_valid_email_field_required_text)
                    ).show()
                }
                CommonUtils.isEmptyOrNull(description) -> {
                    ToastHelper.makeInfoToast(
                        activity,
                        activity.resources.getString(R.string.enter_valid_describe_field_required_text)
                    ).show()
                }
                else -> {
                    val emailPattern =
                        "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
                    val pattern = Pattern.compile(emailPattern)
                    val matcher = pattern.matcher(email)

                    when {
                        !matcher.matches() -> {
                            ToastHelper.makeInfoToast(
                                activity,
                                activity.resources.getString(R.string.enter_valid_email_text)
                            ).show()
                        }
                        activity.logCheckBox.isChecked -> {
                            activity.updateSubmitState(false)

                            // Detect country
                            val countryCode = activity.telephonyManager.networkCountryIso?.takeIf { it.isNotEmpty() }
                                ?: activity.telephonyManager.simCountryIso?.takeIf { it.isNotEmpty() } ?: "N/A"

                            // Gather device info
                            // The name of the version code whose value is this SDK level.
                            val androidVersion = Build.VERSION_CODES::class.java.fields
                                .firstOrNull { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: "N/A"
                            val androidVersionNumber = Build.VERSION.RELEASE
                            val androidVersionInt = Build.VERSION.SDK_INT
                            var deviceType = "Mobile"
                            val deviceManufacturer = Build.MANUFACTURER
                            var deviceModel = Build.MODEL

                            // Detect tablet
                            if ((activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                // A large or bigger screen bucket alone still gives Mobile. Only a
                                // measured diagonal of at least 7 inches makes it Tablet, and any
                                // failure while measuring leaves Mobile.
                                deviceType = "Mobile"
                                try {
                                    val metrics = activity.resources.displayMetrics
                                    // Each axis in inches is pixels divided by dots per inch.
                                    // Example: 1200 by 1920 px at 240 dpi gives 5 and 8 inches, a
                                    // diagonal of about 9.43, so the device counts as Tablet.
                                    val widthInches = metrics.widthPixels / metrics.xdpi
                                    val heightInches = metrics.heightPixels / metrics.ydpi
                                    val diagonalInches = sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
                                    if (diagonalInches >= 7.0) {
                                        deviceType = "Tablet"
                                    }
                                } catch (ignore: Exception) {
                                }
                            }

                            // Adds the manufacturer, with its first letter capitalised, in front
                            // of the model unless the model already starts with it (case is
                            // ignored). Example: manufacturer abc with model Z1 gives Abc/Z1,
                            // while model ABC Z1 stays unchanged.
                            if (!deviceModel.lowercase(Locale.ROOT).startsWith(deviceManufacturer.lowercase(Locale.ROOT))) {
                                deviceModel = (deviceManufacturer.replaceFirstChar {
                                    if (!it.isUpperCase()) it.uppercaseChar() else it
                                } + "/" + deviceModel)
                            }

                            val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

                            val jsonMap = LinkedHashMap<String, Any>()
                            val itemLabelRes = activity.applicationInfo.labelRes
                            // A labelRes of 0 means the label has no resource id, so the plain
                            // nonLocalizedLabel is used; otherwise the localised string is looked
                            // up.
                            jsonMap["app_name"] = if (itemLabelRes == 0) {
                                activity.applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                activity.resources.getString(itemLabelRes)
                            }
                            jsonMap["package_name"] = activity.packageName
                            // version_name and version_code are fixed literals here and are not
                            // read from the package.
                            jsonMap["version_name"] = "v1.2.statussaver"
                            jsonMap["version_code"] = 3
                            jsonMap["device_type"] = deviceType
                            jsonMap["device_name"] = deviceModel
                            // os_name is the VERSION_CODES field name found by reflection above,
                            // or N/A when no static field equals SDK_INT.
                            jsonMap["os_name"] = androidVersion
                            jsonMap["os_version"] = androidVersionNumber
                            jsonMap["sdk_version"] = androidVersionInt
                            // country_code is the network ISO code, then the SIM ISO code, each
                            // skipped when null or empty, and N/A if neither is present.
                            jsonMap["country_code"] = countryCode
                            jsonMap["email"] = email
                            jsonMap["subject"] = subject
                            jsonMap["issue_description"] = description

                            val jsonObject = JSONObject(jsonMap)

                            val postBody = jsonObject.toString()
                            val requestBody = RequestBody.create(jsonMediaType, postBody)
                            // enqueue is asynchronous, so invoke returns at once and
                            // FeedbackSendCallback receives the response or failure later.
                            RetrofitClientApi.getInstance(activity)
                                .getRetrofitClientApi(UrlConstants.storeUrl)
                                .sendEmail("send", requestBody)
                                .enqueue(FeedbackSendCallback(activity))
                        }
                        else -> {
                            ToastHelper.makeErrorToast(
                                activity,
                                activity.resources.getString(R.string.send_logs_msg)
                            ).show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while reading fields, gathering data or building the request ends here; a
            // toast appears only when the exception has a localized message.
            e.printStackTrace()
            e.localizedMessage?.let {
                ToastHelper.makeErrorToast(activity, it).show()
            }
        }
    }
}
