// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// the banner sizes a caller may ask for.
package com.google.android.ads.consent.listener.enums;

public enum CustomAdSize { BANNER, FULL_BANNER, LARGE_BANNER, SMART_BANNER, MEDIUM_RECTANGLE }
