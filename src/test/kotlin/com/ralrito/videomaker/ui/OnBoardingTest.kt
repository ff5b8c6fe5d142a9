/*
 * Walks the onboarding pager with its Next button. There are four pages, the label turns to "Get
 * started" on the last one, and a final tap starts MainActivity and finishes onboarding. The main
 * looper is idled after setup and after each tap, so the page change and label update have run
 * before each check.
 */
package com.ralrito.videomaker.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    @Test
    fun nextWalksThePagesThenOpensHome() {
        val app = ApplicationProvider.getApplicationContext<GlobalApp>()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = activity.getBinding()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, binding.viewPager.adapter!!.itemCount)

        // Three taps move from page 0 to pages 1, 2 and 3. The label reads Next before each tap.
        for (page in 1..3) {
            assertEquals("Next", binding.txtNext.text.toString())
            binding.txtNext.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, binding.viewPager.currentItem)
        }
        assertEquals("Get started", binding.txtNext.text.toString())
        // On the last page the button has not finished the activity yet; only the next tap does
        // that.
        assertFalse(activity.isFinishing)

        binding.txtNext.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
