/*
 * Forwards view animation start, end and cancel to the holder's optional listener; on end it also
 * cancels the holder's animator before notifying.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

class ViewAnimationListener(val holder: ViewAnimatorHolder) : ViewPropertyAnimatorListener {
    override fun onAnimationCancel(view: View) {
        if (holder.listener != null) holder.listener!!.onCancel()
    }

    override fun onAnimationEnd(view: View) {
        // The animator is cancelled before onEnd, so the listener's code runs after it is stopped.
        if (holder.animator != null) holder.animator!!.cancel()
        if (holder.listener != null) holder.listener!!.onEnd()
    }

    override fun onAnimationStart(view: View) {
        if (holder.listener != null) holder.listener!!.onStart()
    }
}
