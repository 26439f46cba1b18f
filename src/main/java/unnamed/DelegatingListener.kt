package unnamed

class DelegatingListener(
	private val source: InAppBannerAdapter,
	private val listener: AdCallback
) : CompletionListener {

	override fun onCancel() {
	}

	override fun onError() {
	}

	/**
	 * Only onDone reacts, calling source's listener if one is set.
	 */
	override fun onDone() {
		source.listener?.onFinished()
	}
}
