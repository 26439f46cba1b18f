/*
 * Writes every log line under the tag StatusSaver.
 */
package unnamed

import android.util.Log

/** The app's log. */
object ConsensusSymbols {
    fun log(priority: Int, error: Throwable?, message: String, vararg args: Any?) {
        // With no args, the message is printed as it is, so a stray % in it cannot break
        // formatting.
        val text = if (args.isEmpty()) message else String.format(message, *args)
        Log.println(priority, "StatusSaver", if (error == null) text else text + "\n" + Log.getStackTraceString(error))
    }
}
