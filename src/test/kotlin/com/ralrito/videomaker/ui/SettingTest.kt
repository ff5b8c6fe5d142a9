/*
 * Robolectric tests for the settings screen, each building a fresh SettingActivity, clicking a
 * button on its binding and checking the dialog shown or the intents the app recorded as started.
 * Started intents are read from the application shadow with nextStartedActivity, which takes each
 * intent it returns off the queue. So reads follow launch order, and null means nothing further
 * was started. The language test goes on to build the LanguageActivity from the recorded intent
 * and drive it too.
 */
package com.ralrito.videomaker.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.bases.BaseActivity
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import com.ralrito.videomaker.ui.component.setting.SettingActivity
import com.ralrito.videomaker.ui.dialog.RateAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    /**
     * setup() runs create, start, post-create, resume and visible, so the binding is inflated and
     * clickable before any click.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun rateOpensTheFiveStarDialogAndFiveStarsOpenTheStorePage() {
        val activity = settings()
        activity.binding.btnRateApp.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RateAppDialog
        assertTrue(dialog.isShowing)
        assertEquals(5f, dialog.binding.simpleRatingBar.rating)

        dialog.binding.tvRateNow.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrito.videomaker", store.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareSendsTheAppsShareText() {
        settings().binding.btnShareApp.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(app.getString(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun languageRoundTripReturnsToSettingsAndBackCloses() {
        val activity = settings()
        activity.binding.btnLanguage.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        language.binding.tvDone.performClick()
        assertTrue(language.isFinishing)
        assertEquals(BaseActivity.RESULT_CODE_SETTING_TO_LANG, shadowOf(language).resultCode)
        // Null shows that Done started no other screen: LanguageActivity only finished, handing
        // its result code back.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        activity.binding.btnBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
