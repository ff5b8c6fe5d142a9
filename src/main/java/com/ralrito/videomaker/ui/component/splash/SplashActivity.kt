/*
 * Runs the splash screen: initView configures Firebase Remote Config and, when needed, requests
 * user consent, then starts a NavigateTask once. loadAds, an extension on SplashActivity, reads
 * remote flags to decide on a splash banner, two native language ads and an app-open ad, and ends
 * by going to LanguageActivity, either at once or after the app-open ad loads, fails or times out.
 * Until AdConfig is initialized the banner defaults to on and the other ads default to off. The
 * activity also acts as AdConfig's action listener, and isFirstOpen selects which native ad unit
 * IDs are used.
 */
package com.ralrito.videomaker.ui.component.splash

import admob.BannerAdLoader
import ads.AdConfig
import ads.AdLoader
import ads.AdManager
import ads.OnAdActionListener
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.ads.control.admob.AppOpenManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ralrito.videomaker.BuildConfig
import com.ralrito.videomaker.R
import com.ralrito.videomaker.network.isNetworkConnected
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import config.AdHelper
import consent.ConsentHelper
import core.NavigateTask
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySplashBinding
import extensions.canShowAd
import loader.AdCallback
import loader.NativeAdCallback

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(),
    OnAdActionListener {
    var hasNavigated = false
    /**
     * Set in initView from KEY_FIRST_OPEN_APP (true when absent); loadAds reads it to pick
     * first-open native unit IDs, so the stored value applies only once initView has run.
     */
    var isFirstOpen = true
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishing the whole task after default back handling makes back on the splash leave the
        // app instead of exposing activities below it.
        finishAffinity()
    }

    override fun initView() {
        // Initialization is started with an empty callback, so nothing here waits for it to
        // complete.
        MobileAds.initialize(this@SplashActivity) { initializationStatus: InitializationStatus? -> }
        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.ivLogo)

        isFirstOpen = sharedPrefs.getBoolean("KEY_FIRST_OPEN_APP", true)
        AdConfig.listener = this@SplashActivity
        // remote config
        AdConfig.remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Debug builds may fetch on every launch (0 s interval); release builds reuse fetched
            // values for up to 3600 s.
            minimumFetchIntervalInSeconds =
                if (BuildConfig.DEBUG) 0 else 3600
        }
        AdConfig.remoteConfig =
            AdConfig.remoteConfig.apply {
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(AdConfig.remoteDefaults)
                // The completion result is ignored, so flags read later may still be defaults or
                // previously activated values rather than this fetch's.
                fetchAndActivate().addOnCompleteListener { }
            }

        // Consent is requested only when it was never confirmed, the user is not flagged global,
        // and a network is up; every other case falls through to the direct NavigateTask start
        // below.
        val isConfirmed = sharedPrefs.getBoolean("key_confirm_consent", false)
        if (!isConfirmed) {
            val isUserGlobal = sharedPrefs.getBoolean("key_is_user_global", false)
            if (!isUserGlobal) {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null activeNetworkInfo counts as offline.
                val isNetworkAvailable = connectivityManager.activeNetworkInfo?.isConnected == true
                if (isNetworkAvailable) {
                    Analytics.logEvent("new_load_consent_1")
                    ConsentHelper.requestConsent(object : ConsentHelper.Listener {
                        override fun onConsentFormLoadSuccess(status: Int?) {
                            NavigateTask(this@SplashActivity).start()
                        }

                        override fun onConsentFormLoadError(log: String?) {
                            NavigateTask(this@SplashActivity).start()
                        }
                    })
                    // Returning here keeps the task from being started a second time; it starts
                    // from whichever consent callback fires.
                    return
                }
            }
        }
        NavigateTask(this@SplashActivity).start()
    }

    override fun onResume() {
        super.onResume()
        AdLoader.getInstance()
        val bannerCallback = object : AdCallback() {}
        val bannerAdLoader = BannerAdLoader.getInstance()
        // Each resume schedules another splash banner load 1000 ms later on the main thread.
        Handler(mainLooper).postDelayed({
            bannerAdLoader.loadBannerSplash(this, bannerCallback)
        }, 1000)
    }

    fun navigateToLanguage() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("key_tracking_screen_from", javaClass.simpleName)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so back on the language screen does
        // not return here.
        finish()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Runs three ad sections in order (banner, native language, app-open), each gated by a
         * remote flag; a failing flag read is treated as off.
         */
        fun SplashActivity.loadAds() {
            // Banner ads
            val adContainer = binding.frBannerAd

            // the banner stays enabled while remote config is not initialized
            val isBannerAdsEnable = try {
                if (!AdConfig.isInitialized) {
                    true
                } else {
                    AdConfig.remoteConfig.getBoolean("on_enable_banner_splash")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Offline, or with the banner flag off, the container is emptied so no old banner
            // stays visible.
            if (isNetworkConnected(this)) {
                AdHelper.getInstance()
                if (isBannerAdsEnable) {
                    adContainer.visibility = View.VISIBLE
                    AdLoader.getInstance()
                    // Visibility is set on frBannerAd, but the banner and its shimmer are located
                    // by id through findViewById.
                    BannerAdLoader.getInstance().loadBanner(
                        this@loadAds,
                        "BANNER_SPLASH_AD_UNIT_ID",
                        findViewById<FrameLayout>(R.id.banner_container),
                        findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner),
                        null,
                        false
                    )
                } else {
                    adContainer.removeAllViews()
                }
            } else {
                adContainer.removeAllViews()
            }
            // native ads

            if (AdManager.adListener == null) {
                val isNativeLanguageEnable = try {
                    if (AdConfig.isInitialized) {
                        AdConfig.remoteConfig.getBoolean("on_native_language")
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isNativeLanguageEnable && canShowAd(this)) {
                    AdHelper.getInstance()
                    AdLoader.getInstance()
                    // For example, with isFirstOpen true the first-open unit ID is requested;
                    // after the preference is cleared the regular ID is used.
                    AdLoader.loadNativeAd(
                        this,
                        if (isFirstOpen) "NATIVE_LANGUAGE_FIRST_OPEN_AD_UNIT_ID" else "NATIVE_LANGUAGE_AD_UNIT_ID",
                        R.layout.layout_native_language,
                        object : NativeAdCallback() {}
                    )
                } else {
                    AdManager.fallbackCallback?.onNoAd()
                }
            }
            // The same pattern as above, keyed on nativeClickListener and the
            // on_native_language_click flag.
            if (AdManager.nativeClickListener == null) {
                val isNativeLanguageClickEnable = try {
                    if (AdConfig.isInitialized) {
                        AdConfig.remoteConfig.getBoolean("on_native_language_click")
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isNativeLanguageClickEnable && canShowAd(this)) {
                    AdHelper.getInstance()
                    AdLoader.getInstance()
                    AdLoader.loadNativeAd(
                        this,
                        if (isFirstOpen) "NATIVE_LANGUAGE_CLICK_FIRST_OPEN_AD_UNIT_ID" else "NATIVE_LANGUAGE_CLICK_AD_UNIT_ID",
                        R.layout.layout_native_language,
                        object : NativeAdCallback() {}
                    )
                } else {
                    AdManager.fallbackCallback?.onNoAd()
                }
            }
            // inter ads
            val isInterAdsEnable = try {
                if (AdConfig.isInitialized) {
                    AdConfig.remoteConfig.getBoolean("on_native_inter_splash")
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The app-open ad is attempted only when the on_native_inter_splash flag is on and
            // isNetworkConnected passes; otherwise navigation happens at once.
            if (isInterAdsEnable && isNetworkConnected(this)) {
                val appOpenManager = AppOpenManager.getInstance()
                val adCallback = object : AdCallback() {
                    // Only onNextAction is overridden, so this callback's own navigation happens
                    // through that method.
                    override fun onNextAction() {
                        navigateToLanguage()
                    }
                }
                appOpenManager.splashAdId = "APP_OPEN_SPLASH_AD_UNIT_ID"
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                val isNetworkAvailable = networkInfo?.isConnected == true
                // A second connectivity check through ConnectivityManager; if it fails, the ad is
                // skipped and navigation runs after 5000 ms.
                if (!isNetworkAvailable) {
                    val handler = Handler()
                    val retryRunnable = Runnable {
                        adCallback.onNextAction()
                    }
                    handler.postDelayed(retryRunnable, 5000)
                    return
                }
                val MAX_LOAD_TIME = 30000L
                val adStartTime = System.currentTimeMillis()
                val timeoutHandler = Handler()
                // Acts as a watchdog: if no load callback cancels it within 30000 ms, it reports a
                // failure with a null error to adCallback.
                val timeoutRunnable = Runnable {
                    adCallback.onAdFailedToLoad(null)
                }
                timeoutHandler.postDelayed(timeoutRunnable, MAX_LOAD_TIME)
                AppOpenAd.load(
                    this,
                    appOpenManager.splashAdId,
                    AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            // The watchdog is cancelled before showing, so a late timeout cannot
                            // report failure for an ad that did load.
                            timeoutHandler.removeCallbacks(timeoutRunnable)
                            ad.show(this@loadAds)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            adCallback.onAdFailedToLoad(loadAdError)
                            // Cancelling after forwarding the error means the timeout cannot
                            // report the same failure a second time.
                            timeoutHandler.removeCallbacks(timeoutRunnable)
                        }
                    })
            } else {
                // Reached when the app-open flag is off or the first network check fails.
                this@loadAds.navigateToLanguage()
            }
        }

    }
}
