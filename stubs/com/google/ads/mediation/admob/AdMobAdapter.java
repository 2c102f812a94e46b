// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here; ads are not rebuilt):
// the AdMob adapter whose class keys the extras bundle (e.g. npa=1) in an ad request.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
