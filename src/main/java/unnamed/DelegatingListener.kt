package unnamed

import com.garlevan.statussaver.server.retrofit.model.InApp

class DelegatingListener(
	private val source: InAppBannerAdapter,
	private val listener: InApp
) : AnimationListener {

	override fun onCancel() {
	}

	override fun onStart() {
	}

	/**
	 * Only onEnd reacts, calling source's listener if one is set.
	 */
	override fun onEnd() {
		source.listener?.onFinished(listener)
	}
}
