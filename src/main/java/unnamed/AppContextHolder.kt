/*
 * Keeps one process-wide Context in a static field, null until setAppContext runs.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {

	@JvmField
	var appContext: Context? = null

	@JvmStatic
	fun setAppContext(context: Context?) {
		appContext = context
	}

}
