/*
 * Stand-in for the ad library's configuration (not served). It keeps what the app configures; the
 * remote values are read through the Firebase Remote Config stand-in, which gives these defaults.
 */
package ads

import adconfig.AdmobConfig
import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AdConfig(val application: Application, val environment: String) {
    var openAdId = ""
    var enableOpenAds = false
    var intervalBetweenAds = 0
    var admobConfig: AdmobConfig? = null
    var facebookClientToken = ""
    var tiktokClientToken: String? = null
    val isSandbox: Boolean get() = environment == "develop"
    var testDeviceIds: List<String> = emptyList()

    companion object {
        var sharedTiktokToken: String? = null
        var listener: OnAdActionListener? = null
        var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        /** Every ad placement is on unless the remote config turns it off. */
        val remoteDefaults: Map<String, Any> = listOf(
            "on_enable_banner_splash", "on_native_language", "on_native_language_click",
            "on_native_inter_splash", "on_native_full_screen_3", "on_show_dialog_consent",
            "on_enable_native_home"
        ).associateWith { true }

        /** Set once the ad library has its remote values; the stand-in never gets any. */
        var isInitialized = false
        val isRemoteConfigReady: Boolean get() = isInitialized

        fun isInitialize() = isInitialized

        fun adsEnabled() = true

        fun getBannerConfig() = BannerConfig("BANNER_AD_UNIT_ID")

        fun bannerConfig() = getBannerConfig()
    }
}

class BannerConfig(val adUnitId: String)
