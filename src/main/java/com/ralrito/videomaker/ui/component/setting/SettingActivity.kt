/*
 * Backs the settings screen, where every action is wired in setupClickListeners and initView does
 * nothing: back, a five-star-only rating dialog, sharing, and opening the language picker.
 */
package com.ralrito.videomaker.ui.component.setting

import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import databinding.ActivitySettingBinding
import extensions.safeClick

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {

    }

    override fun setupClickListeners() {
        binding.btnBack.safeClick {
            safeOnBackPressed()
        }
        binding.btnRateApp.safeClick {
            showRatingDialog(showOnly5Star = true, rateApp = {

            })
        }
        binding.btnShareApp.setOnClickListener { shareApp() }
        binding.btnLanguage.safeClick {
            // The tracking extra carries this class's simple name, the same key SplashActivity
            // uses, so LanguageActivity learns its caller from either entry path.
            openActivity<LanguageActivity> {
                // START_SETTING_TO_LANG tells LanguageActivity it was opened from settings.
                putExtra("key_tracking_screen_from", SettingActivity::class.java.simpleName)
                putExtra("START_SETTING_TO_LANG", true)
            }
        }
    }
}
