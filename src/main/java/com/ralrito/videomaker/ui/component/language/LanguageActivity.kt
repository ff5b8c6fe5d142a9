/*
 * Shows a language picker, records the tapped entry and, when done is tapped, applies it through
 * GlobalApp, then either returns a result to settings or opens onboarding. setupViews builds a
 * fixed list and moves the current app language to the front. On the settings path it also
 * pre-checks the stored language. Otherwise it registers itself as AdManager's callback, shows any
 * cached native ad, and requests the onboarding and fullscreen native ads that AdManager does not
 * yet hold. onAdUnavailable and onAdRefresh then hide or redraw the ad frame through that
 * callback.
 */
package com.ralrito.videomaker.ui.component.language

import ads.AdCallback
import ads.AdConfig
import ads.AdLoader
import ads.AdManager
import ads.NativeAdListener
import adapter.LanguageAdapter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.network.isNetworkConnected
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLanguageBinding
import sdk.AdsSdk
import utils.hide
import utils.setButtonColor
import utils.show

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity<ActivityLanguageBinding>(), AdCallback {

    /**
     * Created in setupViews; its click callback stores the tapped language and reveals the done
     * button.
     */
    private var languageAdapter: LanguageAdapter? = null
    /**
     * Stays null until a row is tapped or, on the settings path, an entry matches the stored
     * language; while null, done applies nothing but still navigates.
     */
    private var selectedLanguage: LanguageModel? = null
    /**
     * Read only by showShimmerAd, which inflates the placeholder only while this is false.
     */
    private var shimmerShown = false
    /**
     * Chooses which redraw path onAdRefresh takes.
     */
    private var useLargeAd = false

    /**
     * Taken from the intent extra; it pre-checks the stored language, turns off ad loading and
     * makes done return a settings result.
     */
    private var startedFromSettings: Boolean = false
    /**
     * Chooses between the two language ad unit strings for the onboarding requests; it is true
     * when the preference is absent.
     */
    private var isFirstOpen = true
    override fun getLayoutResId(): Int {
        return R.layout.activity_language
    }

    override fun setupViews() {
        // Kept hidden until a language is tapped, except on the settings path, which shows it
        // again at the end of setupViews.
        binding.tvDone.visibility = View.GONE

        startedFromSettings = intent.getBooleanExtra("START_SETTING_TO_LANG", false)
        isFirstOpen = preferences().getBoolean("KEY_FIRST_OPEN_APP", true)
        languageAdapter = LanguageAdapter(this) { language ->
            selectedLanguage = language
            binding.tvDone.visibility = View.VISIBLE
            setButtonColor(this, binding.tvDone, R.color.active_color_button_language)
        }
        binding.rvLanguages.adapter = languageAdapter

        val listLanguage = ArrayList<LanguageModel>()
        // Falls back to "en" when nothing is stored; only the settings path uses it to pre-check
        // an entry.
        val preferredLanguage = preferences().getString("KEY_LANGUAGE", "en")
        listLanguage.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        listLanguage.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi))
        listLanguage.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        listLanguage.add(LanguageModel("French", "fr", false, R.drawable.ic_france))
        listLanguage.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_portugal))
        listLanguage.add(LanguageModel("Korean", "ko", false, R.drawable.ic_korean))

        // contains uses data-class equality over all four fields, including isCheck. When the
        // selected model is absent, the last entry is dropped and the model is put first, so the
        // list keeps six entries.
        if (GlobalApp.getSelectedModel() != null) {
            if (!listLanguage.contains(GlobalApp.getSelectedModel())) {
                listLanguage.remove(listLanguage[listLanguage.size - 1])
                GlobalApp.getSelectedModel()?.let { listLanguage.add(0, it) }
            }
        }
        // Move the current app language to the first position in the list
        val item = GlobalApp.getSelectedModel()
        // Entries are matched by isoLanguage alone. The loop breaks straight after the remove and
        // add, because the indices after i have shifted.
        for (i in listLanguage.indices) {
            if (item?.isoLanguage == listLanguage[i].isoLanguage) {
                val temp = listLanguage[i]
                listLanguage.remove(listLanguage[i])
                listLanguage.add(0, temp)
                break
            }
        }

        // Checks every entry whose ISO code equals the stored preference and selects it; the
        // button is coloured active even if nothing matched.
        if (startedFromSettings) {
            listLanguage.forEach {
                if (it.isoLanguage == preferredLanguage) {
                    selectedLanguage = it
                    it.isCheck = true
                }
            }
            setButtonColor(
                this,
                binding.tvDone,
                R.color.active_color_button_language
            )
        }
        // Reordering and checking must be finished before this call, because the adapter receives
        // the list in its final state.
        languageAdapter?.setItems(listLanguage)

        // Must come before the loads below, because their fallback calls onAdUnavailable through
        // AdManager.callback, which reaches this activity.
        AdManager.callback = this
        if (!startedFromSettings) {
            loadNativeAds()

            // Each onboarding slot is requested only while its AdManager field is null; when ads
            // are disabled or the device is offline, onAdUnavailable hides the frame unless a
            // native ad is cached.
            val onboardingAd = AdManager.onboardingAd
            if (onboardingAd == null) {
                if (AdConfig.adsEnabled() && isNetworkConnected(this)) {
                    AdsSdk.getInstance()
                    AdLoader.getInstance().loadNative(
                        this,
                        if (isFirstOpen) "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID" else "YOUR_NATIVE_LANGUAGE_BACK_AD_UNIT_ID",
                        R.layout.layout_native_onboarding,
                        NativeAdListener(5)
                    )
                } else {
                    AdManager.callback?.onAdUnavailable()
                }
            }
            val onboardingAdAlt = AdManager.onboardingAltAd
            if (onboardingAdAlt == null) {
                if (AdConfig.adsEnabled() && isNetworkConnected(this)) {
                    AdsSdk.getInstance()
                    AdLoader.getInstance().loadNative(
                        this,
                        if (isFirstOpen) "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID" else "YOUR_NATIVE_LANGUAGE_BACK_AD_UNIT_ID",
                        R.layout.layout_native_onboarding,
                        NativeAdListener(6)
                    )
                } else {
                    AdManager.callback?.onAdUnavailable()
                }
            }

            // Loaded only when remote config is ready and the flag is true; any exception while
            // reading the flag leaves it false, so no request is made.
            val fullscreenAd = AdManager.fullscreenAd
            if (fullscreenAd == null) {
                var onFullScreenNative = false
                try {
                    if(AdConfig.isRemoteConfigReady) {
                        onFullScreenNative =
                            AdConfig.remoteConfig.getBoolean("on_native_full_screen_3")
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
                if (onFullScreenNative) AdsSdk.getInstance().apply {
                    AdLoader.getInstance().loadNative(
                        this@LanguageActivity,
                        "YOUR_NATIVE_FULLSCREEN_AD_UNIT_ID",
                        R.layout.layout_native_fullscreen_onboarding,
                        NativeAdListener(2)
                    )
                }
            }

        } else {
            // On the settings path the ad frame is removed and done is shown at once, since a
            // stored language may already be checked.
            binding.frAds.visibility = View.GONE
            binding.tvDone.visibility = View.VISIBLE

        }
    }

    override fun setupListeners() {
        binding.tvDone.setOnClickListener {
            // The language is applied before navigating, so the next screen starts with it.
            selectedLanguage?.let { language -> GlobalApp.instance.changeLanguage(language.isoLanguage) }
            if (startedFromSettings) {
                openSettingFragmentWithResult(RESULT_CODE_SETTING_TO_LANG)
            } else {
                AdsSdk.getInstance().picklanguage()
                launchActivity<OnBoardingActivity>()
            }
        }
    }

    /**
     * Shows the cached AdManager.nativeAd in frAds together with the shimmer frame; with no cached
     * ad, or on the settings path, the frame is hidden.
     */
    private fun loadNativeAds() {
        val nativeLanguageAd = AdManager.nativeAd
        if (nativeLanguageAd != null) {
            AdsSdk.getInstance()
            if (!startedFromSettings) {
                binding.frAds.visibility = View.VISIBLE
                AdLoader.getInstance().showNative(
                    this,
                    nativeLanguageAd,
                    binding.frAds,
                    binding.shimmer.shimmerFrame
                )
                return
            }
        }
        binding.frAds.visibility = View.GONE
    }

    /**
     * Replaces the frame's contents with the large shimmer layout when a large native ad is cached
     * outside the settings path, and otherwise hides the frame.
     */
    private fun showShimmerAd() {
        if (!shimmerShown) {
            val largeNativeAd = AdManager.largeNativeAd
            if (largeNativeAd != null && !startedFromSettings) {
                binding.frAds.show()
                val shimmerContainer = LayoutInflater.from(this)
                    .inflate(R.layout.ads_shimmer_native_large, null)
                binding.frAds.removeAllViews()
                binding.frAds.addView(shimmerContainer)
                Handler(Looper.getMainLooper()).postDelayed({
                }, 1)
            } else {
                binding.frAds.hide()
            }
        }

    }
    /**
     * Hides the frame only when neither a native nor a large native ad is cached, so a cached ad
     * stays on screen.
     */
    override fun onAdUnavailable() {
        if (AdManager.nativeAd == null && AdManager.largeNativeAd == null) {
            binding.frAds.hide()
        }
    }

    override fun onAdRefresh() {
        if (useLargeAd) showShimmerAd() else loadNativeAds()
    }
}
