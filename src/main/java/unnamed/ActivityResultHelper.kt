/*
 * Registers the contract with the caller as soon as the helper is built and keeps the launcher it
 * returns, along with a settable callback slot for the result. AndroidX requires this registration
 * before the caller is started.
 */
package unnamed

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultHelper<Input, Result>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>
) {
    val launcher: ActivityResultLauncher<Input> = caller.registerForActivityResult(contract, ResultForwarder(this, 8))
    var callback: ResultCallback<Result>? = null

    fun interface ResultCallback<O> {
        fun onActivityResult(result: O)
    }
}
