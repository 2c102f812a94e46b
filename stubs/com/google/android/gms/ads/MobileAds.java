// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served here; ads are not rebuilt):
// initialisation; completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Unlike the SDK, starts nothing: only posts an empty status map.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(InitializationStatus.NONE));
        }
    }
}
