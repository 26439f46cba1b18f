// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// the consent form is not rebuilt, so no consent is asked and ad requests carry nothing.
package com.google.android.ads.consent.ui;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public class UserConsent {
    public static final Companion Companion = new Companion();

    public AdRequest getAdMobRequest() {
        return new AdRequest.Builder().build();
    }

    public static class Companion {
        public UserConsent getInstance(Context context) {
            return new UserConsent();
        }
    }
}
