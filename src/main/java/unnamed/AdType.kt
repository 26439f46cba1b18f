/*
 * Lists five ad formats: banner, interstitial, rewarded video, offerwall, app install.
 */
package unnamed

enum class AdType {
	BANNER,
	INTERSTITIAL,
	REWARDED_VIDEO,
	OFFERWALL,
	APP_INSTALL
}
