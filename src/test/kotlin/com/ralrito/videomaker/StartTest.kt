/*
 * Checks the launch path under Robolectric: the launcher intent names SplashActivity, and once the
 * splash has run on the main looper for three seconds it starts LanguageActivity and is finishing.
 * The second case repeats this with KEY_FIRST_OPEN_APP already false in the default shared
 * preferences, so both first and later starts must reach LanguageActivity.
 */
package com.ralrito.videomaker

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.language.LanguageActivity
import com.ralrito.videomaker.ui.component.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherSplashMovesOnToLanguage() {
        val app = ApplicationProvider.getApplicationContext<GlobalApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Robolectric's main looper is paused, so idleFor moves its clock three seconds ahead and
        // runs the delayed tasks due by then; the splash's move on must be posted within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The extra names the screen the language screen was opened from.
        assertEquals("SplashActivity", next.getStringExtra("key_tracking_screen_from"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aLaterStartAlsoGoesThroughTheSplashToLanguage() {
        val app = ApplicationProvider.getApplicationContext<GlobalApp>()
        // commit() writes at once, so the value is in place before setup() runs the splash's
        // creation and it reads the flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_FIRST_OPEN_APP", false).commit()
        // Built without the launcher intent, unlike the first case.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFirstOpen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
