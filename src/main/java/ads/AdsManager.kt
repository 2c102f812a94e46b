/*
 * Chooses between AdMob, Facebook Audience Network and Unity Ads for banner and full-screen ads,
 * based on Firebase Remote Config flags and a few in-memory switches held in this singleton. The
 * is*Enabled checks gate every path, and wherever more than one network is on, Unity is picked
 * before Facebook and Facebook before AdMob. getAdConfig reads each network's ad ids from the
 * adsData JSON. initializeAds starts the SDKs; showBanner then builds a BannerAdController, places
 * the chosen banner view in the activity's slot and calls loadBanner, whose listeners show or hide
 * that slot. Day-count gates compare timestamps kept in the app config against day thresholds from
 * remote config.
 */
package ads

import app.resources2.ViewIds
import extensions.config

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener as FacebookAdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize as GoogleAdSize
import com.google.android.gms.ads.AdView as GoogleAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.remoteconfig.ktx.get
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.ixvivo.gallerypro.home.MyApplication

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

object AdsManager {
    /**
     * Written only through setAdsInitialized; both AdMob flags require it, and initializeAds calls
     * MobileAds.initialize only when it is already true.
     */
    private var adsInitialized: Boolean = false
    /**
     * Set true by AdManagerBannerListener on a successful load and read by loadBanner; nothing in
     * this object resets it.
     */
    private var bannerLoaded: Boolean = false
    /**
     * When false, AdMob banner requests carry the npa extra from createAdRequestBundle.
     */
    private var adsEnabled: Boolean = true
    /**
     * Starts at 1 and is compared against maxAdsInSession in canShowInterstitial; only
     * setSessionAdCount changes it.
     */
    private var sessionAdCount: Int = 1

    /**
     * Callback target for MobileAds.initialize; the status is received and ignored, hence the
     * suppressed warning.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onMobileAdsInitialized(s: InitializationStatus) {
    }

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport; it does not
     * test that the internet is actually reachable.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        val connectivityManager = systemService as ConnectivityManager
        var result = false

        // activeNetwork and getNetworkCapabilities exist only from API 23, so older devices take
        // the NetworkInfo path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // check API version
            // No active network, or no capabilities for it, means offline.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            // A network whose only transport is, for example, VPN or Bluetooth falls to else and
            // counts as unavailable.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true // for wifi
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true // for mobile data
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true // for ethernet connection
                else -> false
            }
        } else {
            // activeNetworkInfo is null when nothing is connected, and result then stays false.
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                val nwInfo: NetworkInfo = activeNetwork
                result = nwInfo.type == ConnectivityManager.TYPE_MOBILE ||
                        nwInfo.type == ConnectivityManager.TYPE_WIFI ||
                        nwInfo.type == ConnectivityManager.TYPE_ETHERNET
            }
        }

        return result
    }


    /**
     * Parses the adsData remote string on every call and returns the first object whose adType
     * equals the argument, or null when the string is empty or nothing matches.
     */
    fun getAdConfig(adType: String): JSONObject? {
        if (MyApplication.remoteConfig["adsData"].asString().isEmpty()) {
            return null
        }

        val jsonArray = JSONArray(MyApplication.remoteConfig["adsData"].asString())
        // A malformed string makes the JSONArray constructor throw JSONException, and a non-object
        // element makes the cast throw ClassCastException.
        val jsonObjects = (0 until jsonArray.length()).map { jsonArray[it] as JSONObject }
        return jsonObjects.find { it.optString("adType") == adType }
    }

    /**
     * The banner network is chosen in the same Unity, Facebook, AdMob order as getBannerView, with
     * AdMob as the fallback even when no banner flag is on.
     */
    fun getBannerAdId(): String {
        val adType = when {
            isUnityBannerEnabled() -> "unity"
            isFacebookBannerEnabled() -> "facebook"
            isAdmobBannerEnabled() -> "admob"
            else -> "admob"
        }
        val adConfig = getAdConfig(adType)
        // newBannerAdId wins whenever the key exists, even if its value is empty; with no config
        // for the type the result is an empty string.
        return if (adConfig?.has("newBannerAdId")==true) adConfig?.optString("newBannerAdId") ?: "" else adConfig?.optString("bannerAdId") ?: ""
    }
    
    fun getSessionAdCount(): Int {
        return sessionAdCount
    }

    /**
     * Unlike the banner lookup, there is no AdMob fallback here: with no video network enabled,
     * the lookup uses an empty type.
     */
    fun getFullScreenAdId(): String {
        val adType = when {
            isUnityVideoEnabled() -> "unity"
            isFacebookVideoEnabled() -> "facebook"
            isAdmobVideoEnabled() -> "admob"
            else -> ""
        }
        val adConfig = getAdConfig(adType)
        return adConfig?.optString("fullScreenAdId") ?: ""
    }

    fun getUnityGameId(): String {
        return "YOUR_UNITY_GAME_ID"
    }

    fun prepareAds(context: Context) {
    }

    /**
     * Unity and Facebook are started with the application context whenever either their banner or
     * video flag is on, independent of the AdMob branch.
     */
    fun initializeAds(context: Context?) {
        if (context != null && adsInitialized) {
            MobileAds.initialize(context) { initStatus: InitializationStatus ->
                onMobileAdsInitialized(initStatus)
            }
        }
        if (isUnityVideoEnabled() || isUnityBannerEnabled()) {
            val initListener: IUnityAdsInitializationListener = UnityInitListener()
            // The third argument is the Unity test-mode flag, passed as false.
            UnityAds.initialize(MyApplication.appContext, getUnityGameId(), false, initListener)
        }
        if (isFacebookVideoEnabled() || isFacebookBannerEnabled()) {
            AudienceNetworkAds.initialize(MyApplication.appContext)
        }
    }

    /**
     * Both callbacks are empty, so the initialization outcome is not recorded anywhere.
     */
    class UnityInitListener : IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String,
        ) {
        }
    }

    /**
     * Builds the banner views for enabled networks once, at construction; it needs an Activity
     * because the Unity BannerView is built from one.
     */
    class BannerAdController(context: Activity) {
        private var adManagerBanner: GoogleAdView? = null
        private var unityBanner: BannerView? = null
        private var facebookBanner: AdView? = null

        /**
         * The AdMob view returns null whenever the Facebook or Unity banner flag is on, so it
         * exists only as the fallback.
         */
        init {
            facebookBanner = createFacebookBanner(context)
            adManagerBanner = createAdManagerBanner(context)
            unityBanner = createUnityBanner(context)
        }

        private fun createAdManagerBanner(context: Context?): GoogleAdView? {
            if (isFacebookBannerEnabled() || isUnityBannerEnabled()) {
                return null
            }
            // During init adManagerBanner is still null, so a fresh view is made whenever a
            // context is given; an existing view would be returned without resetting its unit id.
            val newAdManagerBanner: GoogleAdView? = if (adManagerBanner == null) {
                if (context == null) null else {
                    GoogleAdView(context)
                }
            } else {
                adManagerBanner
            }

            if (newAdManagerBanner == null || newAdManagerBanner == adManagerBanner) {
                return newAdManagerBanner
            }

            // Every "~" in the configured id becomes "/", so a stored "a~b" is used as "a/b".
            newAdManagerBanner.setAdUnitId(getBannerAdId().replace("~", "/"))

            return newAdManagerBanner
        }

        private fun createFacebookBanner(context: Context): AdView? {
            return if (isFacebookBannerEnabled()) {
                AdView(context, "" + getBannerAdId(), AdSize.BANNER_HEIGHT_50)
            } else {
                null
            }
        }

        private fun createUnityBanner(activity: Activity): BannerView? {
            return if (isUnityBannerEnabled()) {
                // Unity banners use a fixed 320x50 size.
                BannerView(activity, getBannerAdId(), UnityBannerSize(320, 50))
            } else {
                null
            }
        }

        /**
         * npa=1 is the AdMob extra asking for non-personalized ads; it is added only after
         * setAdsEnabled(false).
         */
        private fun createAdRequestBundle(): Bundle {
            val extras = Bundle()
            if (!getAdsEnabled()) {
                extras.putString("npa", "1")
            }
            return extras
        }

        /**
         * Destroys each view and clears the references, so later getBannerView calls return null.
         */
        fun destroyBanners() {
            facebookBanner?.destroy()
            unityBanner?.destroy()
            adManagerBanner?.destroy()

            adManagerBanner = null
            unityBanner = null
            facebookBanner = null
        }

        /**
         * Keeps the 320:50 banner ratio at full screen width, e.g. 1080 px at density 2.75 gives
         * 392 dp wide and 392*50/320 = 61 dp high (integer division).
         */
        fun calculateAdSize(context: Context, adView: View): GoogleAdSize {
            val displayMetrics = context.resources.displayMetrics
            val widthPixels = context.resources.displayMetrics.widthPixels
            val widthDp = (widthPixels / displayMetrics.density).toInt()
            val heightDp = widthDp * 50 / 320
            return GoogleAdSize(widthDp, heightDp)
        }

        /**
         * Returns the first existing view in Unity, Facebook, AdMob order, or null when the noAds
         * flag is set or no view exists.
         */
        fun getBannerView(activityContext: Context, adView: View?): ViewGroup? {
            if (isAdsAllowed()) {
                when {
                    unityBanner != null -> return unityBanner
                    facebookBanner != null -> return facebookBanner
                    adManagerBanner != null -> {
                        // The AdMob view is resized only when a container view is supplied.
                        if (adView != null) {
                            val calculateAdSize = calculateAdSize(activityContext, adView)
                            adManagerBanner?.setAdSize(calculateAdSize)
                        }
                        return adManagerBanner
                    }
                }
            }
            return null
        }

        /**
         * When offline the container is hidden and the progress view is left untouched; otherwise
         * the progress view shows until a listener hides it.
         */
        fun loadBanner(mainGroup: ViewGroup, progressView: View) {

            if (!isNetworkAvailable(MyApplication.appContext)) {
                mainGroup.visibility = View.GONE
                return
            }
            progressView.visibility = View.VISIBLE
            // The flags are read again here, so the branch taken follows remote config at call
            // time rather than at construction.
            when {
                isUnityBannerEnabled() -> {

                    val unityBannerListener = UnityBannerListener(mainGroup, progressView)
                    unityBanner?.setListener(unityBannerListener)
                    unityBanner?.load()
                }

                isFacebookBannerEnabled() -> {
                    facebookBanner?.let {
                        // Skip loading while the retry delay set after a failed load is still running
                        if (Calendar.getInstance().timeInMillis < (MyApplication.appContext.config.adTimeLineFbBanner)) {
                            mainGroup.visibility = View.GONE
                            progressView.visibility = View.GONE
                            return
                        }

                        val facebookBannerListener = FacebookBannerListener(mainGroup, progressView)
                        // The listener is attached through the load config, so load and error
                        // callbacks arrive on FacebookBannerListener.
                        val loadConfig = it.buildLoadAdConfig().withAdListener(facebookBannerListener).build()
                        it.loadAd(loadConfig)
                    }
                }

                else -> {
                    if (isBannerLoaded()) {
                        adManagerBanner?.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, createAdRequestBundle()).build())
                    } else {
                        adManagerBanner?.loadAd(AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, createAdRequestBundle()).build())
                    }
                    // The listener keeps this controller so a failed load can clear its AdMob
                    // view.
                    adManagerBanner?.setAdListener(AdManagerBannerListener(mainGroup, progressView, this))
                }
            }
        }

        /**
         * Reports AdMob results by toggling the container and progress views and the global
         * bannerLoaded flag.
         */
        class AdManagerBannerListener(private val mainGroup: ViewGroup, private val progressView: View, private val controller: BannerAdController) :
            AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                setBannerLoaded(true)
                // Only the AdMob view is made visible here; showBanner has already made the
                // container visible.
                controller.adManagerBanner?.visibility = View.VISIBLE
                progressView.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                mainGroup.visibility = View.GONE
                progressView.visibility = View.GONE

                // Dropping the reference makes later getBannerView calls skip AdMob and makes
                // destroyBanners leave this view alone.
                controller.adManagerBanner = null
                Log.e("loadAdError.message ", loadAdError.message.toString())
            }
        }

        /**
         * On failure, records in the app config a time before which loadBanner skips Facebook
         * loads.
         */
        class FacebookBannerListener(private val mainGroup: ViewGroup, private val progressView: View) :
            FacebookAdListener {

            override fun onAdLoaded(ad: Ad) {
                mainGroup.visibility = View.VISIBLE
                progressView.visibility = View.GONE
            }

            /**
             * Error code 1002 pushes the next attempt 30 minutes out (1,800,000 ms); any other or
             * null error waits 30,000 ms, e.g. a failure at 1,000,000 blocks loads until
             * 1,030,000.
             */
            override fun onError(ad: Ad, adError: AdError?) {
                mainGroup.visibility = View.GONE
                progressView.visibility = View.GONE
                if (adError != null) {
                    if (adError.errorCode == 1002) {
                        MyApplication.appContext.config.adTimeLineFbBanner = Calendar.getInstance().timeInMillis + 30 * 60 * 1000
                        return
                    }
                }

                MyApplication.appContext.config.adTimeLineFbBanner = Calendar.getInstance().timeInMillis + 30000
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }

        /**
         * Toggles visibility only; unlike Facebook, a Unity failure sets no retry delay.
         */
        class UnityBannerListener(private val mainGroup: ViewGroup, private val progressView: View) :
            BannerView.IListener {

            override fun onBannerLoaded(bannerAdView: BannerView) {
                mainGroup.visibility = View.VISIBLE
                progressView.visibility = View.GONE
            }

            override fun onBannerClick(bannerAdView: BannerView) {
            }

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                mainGroup.visibility = View.GONE
                progressView.visibility = View.GONE
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) {
            }
        }
    }

    /**
     * The AdMob checks alone also require adsInitialized; the Facebook and Unity checks do not.
     */
    fun isAdmobBannerEnabled(): Boolean {
        return adsInitialized && isAdsAllowed() && MyApplication.remoteConfig["new_admob_banner"].asBoolean()
    }

    fun isAdmobVideoEnabled(): Boolean {
        return adsInitialized && isAdsAllowed() && MyApplication.remoteConfig["admob_video"].asBoolean()
    }

    fun isBannerLoaded(): Boolean {
        return bannerLoaded
    }

    fun isFacebookBannerEnabled(): Boolean {
        return isAdsAllowed() && MyApplication.remoteConfig["fb_ads_banner"].asBoolean()
    }

    fun isFacebookVideoEnabled(): Boolean {
        return isAdsAllowed() && MyApplication.remoteConfig["fb_ads_video"].asBoolean()
    }

    /**
     * Every network check passes through this; a missing noAds key reads as false in Firebase
     * Remote Config, so ads are then allowed.
     */
    fun isAdsAllowed(): Boolean {
        return !MyApplication.remoteConfig["noAds"].asBoolean()
    }

    /**
     * The session limit is checked first; after that, interstitials are allowed only once enough
     * days have passed since adTimeLine.
     */
    fun canShowInterstitial(context: Context): Boolean {
        if (sessionAdCount >= MyApplication.remoteConfig.getLong("maxAdsInSession")) {
            return false
        }
        val startTime = context.config.adTimeLine
        val elapsed = Calendar.getInstance().timeInMillis - startTime
        // Counting starts at 1, so 36 hours gives 1 + 1 = 2 days, which passes a threshold of 1
        // but not 2.
        val days = TimeUnit.MILLISECONDS.toDays(elapsed) + 1
        return days > (MyApplication.remoteConfig["new_inter_day_cnt"].asLong())
    }

    /**
     * Uses the same day arithmetic as canShowInterstitial, starting from bannerAdTimeLine, with no
     * session limit.
     */
    fun canShowBanner(context: Context): Boolean {
        val startTime = context.config.bannerAdTimeLine
        val elapsed = Calendar.getInstance().timeInMillis - startTime
        val days = TimeUnit.MILLISECONDS.toDays(elapsed) + 1
        return days > (MyApplication.remoteConfig["new_banner_day_cnt"]).asLong()
    }

    /**
     * Puts a banner into the activity's ad slot (the adView container) when the banner gate lets
     * it; a banner that loads no ad leaves the slot hidden.
     */
    fun showBanner(activity: Activity) {
        // An activity without the ad slot gets no banner and no visibility change.
        val slot = activity.findViewById<ViewGroup>(ViewIds.adView) ?: return
        // banner is the controller whenever the gate passes, even if getBannerView returned null,
        // in which case the slot is left as it was.
        val banner = if (canShowBanner(activity)) BannerAdController(activity).also { controller ->
            controller.getBannerView(activity, slot)?.let { view ->
                val progress = ProgressBar(activity)
                // Clearing first keeps repeated calls from stacking banners and progress bars in
                // the slot.
                slot.removeAllViews()
                slot.addView(view)
                slot.addView(progress)
                slot.visibility = View.VISIBLE
                // Loading starts only after both views are attached, so the listeners can hide the
                // slot and the progress bar.
                controller.loadBanner(slot, progress)
            }
        } else null
        // Only a failed day gate reaches here with null, and it hides the slot.
        if (banner == null) slot.visibility = View.GONE
    }

    /**
     * Also read in getBannerAdId and initializeAds, so a change in remote config affects the id
     * lookup, SDK startup and the banner choice together.
     */
    fun isUnityBannerEnabled(): Boolean {
        return isAdsAllowed() && MyApplication.remoteConfig["unity_banner"].asBoolean()
    }

    fun isUnityVideoEnabled(): Boolean {
        return isAdsAllowed() && MyApplication.remoteConfig["unity_video"].asBoolean()
    }

    fun getAdsEnabled(): Boolean {
        return adsEnabled
    }

    /**
     * The only writer of adsInitialized, which the two AdMob flags depend on.
     */
    fun setAdsInitialized(initialized: Boolean) {
        adsInitialized = initialized
    }

    fun setBannerLoaded(loaded: Boolean) {
        bannerLoaded = loaded
    }

    /**
     * The only writer of sessionAdCount in this object.
     */
    fun setSessionAdCount(count: Int) {
        sessionAdCount = count
    }

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }
}
