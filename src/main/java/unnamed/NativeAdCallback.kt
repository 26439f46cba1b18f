/*
 * Events a caller receives for native and native banner loads started by AdManager2.
 */
package unnamed

public interface NativeAdCallback {
    public fun onAdLoaded()
    public fun onError(error: String?)
    public fun onMediaDownloaded()
    public fun onAdClicked()
    public fun onLoggingImpression()
}
