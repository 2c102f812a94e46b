/*
 * Runs launch-time setup, which is one call that initializes ads through AdsManager.
 */
package startup

import ads.AdsManager
import android.content.Context

/** What the launch starts before the home screen opens: the ad SDKs (AdsManager). */
object StartupHelper {
    fun init(context: Context) {
        AdsManager.initializeAds(context)
    }
}
