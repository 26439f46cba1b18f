/*
 * Callbacks for one ad's load, click, impression and error events.
 */
package unnamed

interface AdEventListener {

    fun onAdLoaded()

    fun onAdClicked()

    fun onLoggingImpression()

    fun onError(error: String)

}
