// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here; ads are not rebuilt):
// initialisation; nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
