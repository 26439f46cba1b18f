package unnamed

import com.garlevan.statussaver.server.retrofit.model.InApp

/** Hears a tap on one app of the more-apps strip, once its animation is done. */
interface InAppItemListener {
    fun onFinished(item: InApp)
}
