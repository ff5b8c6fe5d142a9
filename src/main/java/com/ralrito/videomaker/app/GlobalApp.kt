/*
 * Sets up the app process at startup and offers app-wide language lookup. onCreate runs in a fixed
 * order: it publishes the instance, starts local storage and a startup coroutine, builds an
 * AdConfig, then feeds it to Adjust tracking (only when its tracking config is enabled), Google
 * Mobile Ads, the app-open ad manager and the Facebook SDK, and finally sets file paths.
 * changeLanguage stores an ISO tag under KEY_LANGUAGE, which getSelectedModel reads back and
 * resolves through findDeviceLanguage to a LanguageModel. The class also exposes a Kodein
 * container for dependency lookup.
 */
package com.ralrito.videomaker.app

import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.webkit.WebView

import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.control.admob.AppOpenManager
import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import com.ralrito.videomaker.ui.component.language.LanguageModel
import com.ralrito.videomaker.ui.component.splash.SplashActivity
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger

import ads.AdLoader
import adloader.AdjustLifecycleCallbacks

import admob.AdmobInitListener
import admob.AdmobManager

import adjustlistener.AdjustTrackingListener

import tracking.AdjustTracker

import ads.AdConfig
import adconfig.AdmobConfig

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.ralrito.videomaker.BuildFlags

import storage.FilePath

import appbase.AppGlobals
import appbase.AppScopeContext
import appbase.AppStartupTask
import appbase.BackgroundTask
import appbase.BaseApplication
import appbase.ConfigProvider

class GlobalApp : BaseApplication(), KodeinAware {

    override fun onCreate() {
        super.onCreate()
        // Set first, because the companion's getSelectedModel reads this lateinit field and throws
        // if it is accessed before onCreate has run.
        instance = this
        MMKV.initialize(this)
        val appScope = CoroutineScope(
            Dispatchers.Default + AppScopeContext(0)
        )
        // The startup task runs on the Default dispatcher alongside the rest of onCreate, so
        // nothing below can rely on it having finished.
        appScope.launch(block = AppStartupTask(this))
        AppGlobals.context = this
        // Only filled if still null, so a value set earlier keeps its instance.
        if (AppGlobals.preferences == null){
            AppGlobals.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        }
        val isDebug = BuildFlags.buildDebug
        // Debug builds pass "develop" and release builds "production" to AdConfig.
        val enviroment = if (isDebug) "develop" else "production"

        adConfig = AdConfig(this, enviroment).apply {
            openAdId = "ca-app-pub-0000000000000000/0000000000" // global open ad
            enableOpenAds = true
            intervalBetweenAds = 35
            // configToken is a property initializer, so it is set when the object is constructed
            // and is ready before onCreate runs.
            admobConfig = AdmobConfig(configToken)
            facebookClientToken = resources.getString(R.string.facebook_client_token)

        }
        val tiktokToken = resources.getString(R.string.tiktok_client_token)
        // The TikTok token is kept both in the static shared field and on this config.
        AdConfig.sharedTiktokToken = tiktokToken
        adConfig!!.tiktokClientToken = tiktokToken

        val adLoader = AdLoader.getInstance()
        val config = adConfig ?: throw RuntimeException("Cant not set GamAdConfig null")
        adLoader.config = config
        val trackingConfig = config.admobConfig
        // Adjust is set up only when the AdmobConfig exists and is enabled; otherwise
        // AdjustTracker.enabled is left as it was.
        if (trackingConfig != null && trackingConfig.enabled) {
            AdjustTracker.enabled = true
            val sandbox = config.isSandbox
            val appToken = trackingConfig.token
            // isSandbox picks the Adjust environment, e.g. true gives "sandbox" and false gives
            // "production".
            val adjustEnvironment = if (sandbox) "sandbox" else "production"
            val adjustConfig = AdjustConfig(config.application, appToken, adjustEnvironment)
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
            adjustConfig.setPreinstallTrackingEnabled(true)
            // Each of the five callbacks gets its own AdjustTrackingListener instance.
            adjustConfig.setOnAttributionChangedListener(AdjustTrackingListener())
            adjustConfig.setOnEventTrackingSucceededListener(AdjustTrackingListener())
            adjustConfig.setOnEventTrackingFailedListener(AdjustTrackingListener())
            adjustConfig.setOnSessionTrackingSucceededListener(AdjustTrackingListener())
            adjustConfig.setOnSessionTrackingFailedListener(AdjustTrackingListener())
            adjustConfig.setSendInBackground(true)
            Adjust.onCreate(adjustConfig)
            config.application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }

        val admobManager = AdmobManager.getInstance()
        val testDeviceIds = config.testDeviceIds
        val tiktokClientToken = config.tiktokClientToken
        // WebView data must be kept apart for each process
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName exists only from API 28, hence the version check; the
            // main process is named after the package, so only other processes get a suffix. The
            // suffix must be set before any WebView loads in this process, which is why this runs
            // before MobileAds.initialize.
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        MobileAds.initialize(this, AdmobInitListener(0))
        // Test device IDs are applied right after initialization so later ad requests carry them.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        admobManager.tiktokToken = tiktokClientToken
        admobManager.context = this
        // Open ads are wired only when enabled: the manager receives both activity lifecycle
        // callbacks and process-level lifecycle events, and uses openAdId as its resume ad ID.
        if (config.enableOpenAds) {
            val manager = AppOpenManager.getInstance()
            val application = config.application
            val openAdId = config.openAdId
            manager.isShowingAd = false
            manager.application = application
            application.registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            manager.appResumeAdId = openAdId
        }
        // The client token is set before sdkInitialize so the SDK has it when it starts.
        FacebookSdk.setClientToken(config.facebookClientToken)
        FacebookSdk.sdkInitialize(this)

        AdmobManager.getInstance().openActivityAfterInterstitial = true
        // These exclusions are added whether or not open ads were enabled above.
        AppOpenManager.getInstance().disabledActivities.add(SplashActivity::class.java)
        AppOpenManager.getInstance().disabledActivities.add(LanguageActivity::class.java)
        // GlobalScope ties BackgroundTask to no scope, so it is not cancelled along with the
        // startup scope above.
        GlobalScope.launch(Dispatchers.Default + AppScopeContext(1), block = BackgroundTask(null))

        // getExternalFilesDir returns null when shared storage is not available, and FilePath then
        // keeps its prior values; otherwise, for a directory D, sample becomes D/sample and
        // stickers D/stickers.
        getExternalFilesDir(null)?.let {
            FilePath.sample = it.absolutePath + "/sample"
            FilePath.pathStickersLocal = it.absolutePath + "/stickers"
        }
    }

    /** Stores the chosen language (KEY_LANGUAGE) and applies it to the app. */
    fun changeLanguage(iso: String) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getSelectedModel sees the new tag right away.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("KEY_LANGUAGE", iso).apply()
        // The same tag is handed to AppCompat as the app's locale list, e.g. "fr" makes French the
        // app locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(iso))
    }

    companion object {
        lateinit var instance: GlobalApp

        /** The app's current language: the one stored by changeLanguage, else the device's. */
        fun getSelectedModel(): LanguageModel? {
            // Reads the same default preferences file that changeLanguage writes; a missing key
            // gives null and falls back to the device language.
            val stored = PreferenceManager.getDefaultSharedPreferences(instance).getString("KEY_LANGUAGE", null)
            return if (stored == null) findDeviceLanguage() else findDeviceLanguage(stored)
        }

        /**
         * Maps a language tag to its LanguageModel. The default is the first system locale's
         * language, taken from system resources rather than the app's own locale. Tags outside the
         * supported list become an empty tag that matches no model, so the result is null; e.g.
         * "de" yields German and "ar" yields null. A new list of models is built on each call.
         */
        fun findDeviceLanguage(tag: String = Resources.getSystem().configuration.locales.get(0).language): LanguageModel? {
            var localeTag = tag
            val initLang = arrayListOf("cs","de","en","es","fil","fr","hi","hr","in","it","ko","ja","ms","nl","pl","pt","ru","sr","sv","tr","vi","zh")
            // Only a bare language code matches: a region-tagged value such as "pt-BR" is not in
            // the list and gives null.
            localeTag = if(initLang.contains(localeTag)){
                localeTag
            }else{
                ""
            }
            arrayListOf(
                LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi),
                LanguageModel("Spanish", "es", false, R.drawable.ic_spanish),
                LanguageModel("Croatian", "hr", false, R.drawable.ic_croatia),
                LanguageModel("Czech", "cs", false, R.drawable.ic_czech_republic),
                LanguageModel("Dutch", "nl", false, R.drawable.ic_dutch),
                LanguageModel(
                    "English",
                    "en",
                    false,
                    R.drawable.ic_english
                ),
                LanguageModel("Filipino", "fil", false, R.drawable.ic_filipino),
                LanguageModel(
                    "French",
                    "fr",
                    false,
                    R.drawable.ic_france
                ),
                LanguageModel("German", "de", false, R.drawable.ic_german),
                LanguageModel(
                    "Indonesian",
                    "in",
                    false,
                    R.drawable.ic_indonesian
                ),
                LanguageModel("Italian", "it", false, R.drawable.ic_italian),
                LanguageModel("Japanese", "ja", false, R.drawable.ic_japanese),
                LanguageModel("Korean", "ko", false, R.drawable.ic_korean),
                LanguageModel("Malay", "ms", false, R.drawable.ic_malay),
                LanguageModel("Polish", "pl", false, R.drawable.ic_polish),
                LanguageModel(
                    "Portuguese",
                    "pt",
                    false,
                    R.drawable.ic_portugal
                ),
                LanguageModel(
                    "Russian",
                    "ru",
                    false,
                    R.drawable.ic_russian
                ),
                LanguageModel("Serbian", "sr", false, R.drawable.ic_serbian),
                LanguageModel("Swedish", "sv", false, R.drawable.ic_swedish),
                LanguageModel("Turkish", "tr", false, R.drawable.ic_turkish),
                LanguageModel("Vietnamese", "vi", false, R.drawable.ic_vietnamese),
                LanguageModel("China", "zh", false, R.drawable.ic_china),
            ).firstOrNull{
                it.isoLanguage == localeTag
            }.apply {
                return this
            }
        }
    }

    /**
     * Every lookup goes through the lazily built container below.
     */
    override val kodein: Kodein
        get() = kodeinContainer

    /**
     * Becomes the AdmobConfig token, which onCreate then uses as the Adjust app token.
     */
    private val configToken = "ADJUST_APP_TOKEN"
    /**
     * With no trigger and AnyKodeinContext, retrievals are not deferred to a trigger and use no
     * specific context.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    /**
     * This is built once at construction, and kodein returns this same instance every time.
     */
    private val kodeinContainer = Kodein.lazy(false, ConfigProvider(this, 0))
}
