/*
 * Wraps a full-screen ad whose show never displays anything and answers the listener at once.
 */
package ads

import android.app.Activity

/**
 * The full-screen ad that DirMediaActivity2 builds when AdsManager.canShowInterstitial lets it and
 * shows on its return from the viewer. The ad SDKs here are stand-ins that serve no full-screen
 * ad, so none is ever ready: show tells the listener at once that no ad was shown (false).
 */
class InterstitialAd(private val activity: Activity) {
    interface Listener {
        fun activity(): Activity
        fun onAdClosed(boolean: Boolean)
    }

    /**
     * onAdClosed(false) runs before show returns, so the listener's follow-up happens inside this
     * call.
     */
    fun show(listener: Listener) {
        listener.onAdClosed(false)
    }
}
