// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here; ads are not rebuilt):
// an ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
