package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Hears the in-app update's install state, as onInstallStateUpdated. */
interface InstallStateListener : InstallStateUpdatedListener {
    fun onInstallStateUpdated(update: Any)

    override fun onStateUpdate(state: InstallState) = onInstallStateUpdated(state)
}
