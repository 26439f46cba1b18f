// Stand-in for the Meta Audience Network SDK (not served; ad services are not rebuilt): an ad, by its placement id.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
