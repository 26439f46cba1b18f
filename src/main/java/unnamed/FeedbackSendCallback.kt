/*
 * Handles the Retrofit outcome of sending feedback from FeedbackActivity. A successful HTTP
 * response shows a success toast and clears the email, subject and description fields, while an
 * unsuccessful one shows the generic error toast. A transport failure first checks the active
 * network through ConnectivityManager, storing the result in ConnectivityChecker, to pick between
 * the generic error and a no-network message. Every path ends with updateSubmitState(true) on the
 * activity.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.server.retrofit.model.ResponseSentMail
import com.garlevan.statussaver.ui.activity.FeedbackActivity
import com.garlevan.whatsapp.statussaver.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackSendCallback(
    val feedbackActivity: FeedbackActivity
) : Callback<ResponseSentMail> {

    override fun onFailure(call: Call<ResponseSentMail>, t: Throwable) {
        // ConnectivityChecker gets this activity as its context before the check, and its stored
        // isConnected value becomes the answer if the check throws.
        ConnectivityChecker.context = feedbackActivity
        val isConnected: Boolean = try {
            val connectivityManager =
                feedbackActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means no default network and counts as disconnected; a
            // network that is available but not yet connected also yields false.
            val connected =
                activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
            ConnectivityChecker.isConnected = connected
            connected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            // Fall back to the last known connectivity state
            ConnectivityChecker.isConnected
        }

        val msg: String =
            if (isConnected) {
                feedbackActivity.resources.getString(R.string.error_logs_msg)
            } else {
                feedbackActivity.resources.getString(R.string.no_network_found_txt)
            }

        ToastHelper.makeErrorToast(feedbackActivity, msg).show()
        feedbackActivity.updateSubmitState(true)
    }

    override fun onResponse(
        call: Call<ResponseSentMail>,
        response: Response<ResponseSentMail>
    ) {
        val code: String = response.code().toString()

        // isSuccessful is true for HTTP codes 200 to 299; a 500, for instance, takes the else
        // branch and the typed fields are kept.
        if (response.isSuccessful) {
            ToastHelper.makeCustomToast(
                feedbackActivity,
                feedbackActivity.resources.getString(R.string.send_logs_success_msg),
                AppCompatResources.getDrawable(feedbackActivity, R.drawable.ic_check_circle_50dp),
                ContextCompat.getColor(feedbackActivity, R.color.successColor),
                ContextCompat.getColor(feedbackActivity, R.color.defaultTextColor)
            ).show()

            feedbackActivity.emailField.setText(null)
            feedbackActivity.subjectField.setText(null)
            feedbackActivity.descField.setText(null)
        } else {
            ToastHelper.makeErrorToast(
                feedbackActivity,
                feedbackActivity.resources.getString(R.string.error_logs_msg)
            ).show()
        }

        feedbackActivity.updateSubmitState(true)
    }
}
