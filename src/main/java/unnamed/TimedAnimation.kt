/*
 * Starts the optional animatable, then after one second on the given handler calls the optional
 * callback's onComplete.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.os.Handler

class TimedAnimation(val animatable: Animatable?, val handler: Handler
                     , val callback: Callback2?) {

    fun startTimed() {
        animatable?.start()
        handler.postDelayed(tickRunnable, 1000)
    }

    val tickRunnable = Runnable { callback?.onComplete() }

    interface Callback2 {
        fun onComplete()
    }
}
