// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here; ads are not rebuilt):
// what an ad view tells about its loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
