// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here; ads are not rebuilt):
// an adapter that takes extras in an ad request.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
