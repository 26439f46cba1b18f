// Stand-in for the ad-consent library that gc/core/AdMobHandler comes from (unidentified, not served):
// an ad provider named in the consent list, with the address of its privacy page.
package com.google.android.ads.consent.models;

public class AdProviders {
    private final String name;
    private final String link;

    public AdProviders(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() { return name; }
    public String getLink() { return link; }
}
