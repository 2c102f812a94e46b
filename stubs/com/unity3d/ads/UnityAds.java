// Stand-in for Unity Ads (com.unity3d.ads:unity-ads, not served here; ads are not rebuilt):
// initialisation, which fails at once: there is no ad service here.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "Unity Ads is not available"));
        }
    }

    /**
     * Always false here, unlike Unity Ads, where it turns true once initialize succeeds.
     */
    public static boolean isInitialized() {
        return false;
    }
}
