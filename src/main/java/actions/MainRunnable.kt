package actions

import analytics.Analytics
import com.ralrito.videomaker.ui.component.main.MainActivity
import consent.ConsentHelper

/**
 * The home screen's background and delayed work (id: which one). 0: copy the bundled themes,
 * 1: copy the bundled audio, 2: ask for ad consent.
 */
class MainRunnable(private val activity: MainActivity, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> activity.copyThemeAssets()
            1 -> activity.copyAudioAssets()
            2 -> requestConsent()
        }
    }

    private fun requestConsent() {
        Analytics.logEvent("load_consent_2")
        ConsentHelper.requestConsent(object : ConsentHelper.Listener {
            override fun onConsentFormLoadSuccess(status: Int?) {
                Analytics.logEvent("agree_consent_2")
                activity.preferences.edit().putBoolean("key_confirm_consent", true).apply()
            }

            override fun onConsentFormLoadError(log: String?) {
                Analytics.logEvent("consent_error_2")
            }
        })
    }
}
