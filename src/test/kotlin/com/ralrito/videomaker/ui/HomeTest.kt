/*
 * Drives the home screen, MainActivity, under Robolectric. It checks one start with storage
 * granted, and the path taken when storage is refused. The first test follows a single start: the
 * first-open flag is cleared, the title gets a gradient shader, and two bundled assets land in app
 * folders. It then runs a delayed consent step by advancing the main looper five seconds. The
 * second test calls the permission request and its callback by hand, then follows the dialog to
 * the app-details settings screen.
 */
package com.ralrito.videomaker.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.main.MainActivity
import common.AppPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    /**
     * The three media read permissions. The second test compares the requested list against this
     * array in this order.
     */
    private val storage = arrayOf(
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
    )

    @Test
    fun homeShowsItsFeaturesAndCopiesTheBundledMedia() {
        // These are granted before setup, so the activity already finds storage allowed while it
        // is being created.
        shadowOf(app).grantPermissions(*storage)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The default is true, so this only passes if setup wrote false under the key.
        assertFalse(prefs.getBoolean("KEY_FIRST_OPEN_APP", true))
        assertEquals("Video Maker", activity.binding.tvAppName.text.toString())
        assertTrue(activity.binding.tvAppName.paint.shader is LinearGradient)
        // Runs every task already posted to the main looper without moving the clock. After that,
        // layoutNative still has no children.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.binding.layoutNative.childCount)

        val theme = File(AppPaths.themeDir, "theme_default.png")
        val audio = File(AppPaths.audioDir, "default_music.mp3")
        // The files are written without the test waiting on them. This polls up to 100 times at 50
        // ms, about five seconds; on timeout the length checks below fail.
        for (i in 0 until 100) {
            if (theme.length() > 0 && audio.length() > 0) break
            Thread.sleep(50)
        }
        // Equal byte counts between asset and copy show that the whole asset was written.
        assertEquals(app.assets.open("theme-default/theme_default.png").use { it.readBytes().size }.toLong(), theme.length())
        assertEquals(app.assets.open("audio/default_music.mp3").use { it.readBytes().size }.toLong(), audio.length())

        // the consent request is posted 5 s after the screen opens
        assertFalse(prefs.getBoolean("key_confirm_consent", false))
        // Advances Robolectric's main-looper clock by five seconds and runs what falls due, so the
        // delayed post fires without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(prefs.getBoolean("key_confirm_consent", false))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedStoragePermissionOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.requestStoragePermission()
        assertEquals(storage.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Feeds the callback the same request code with all three permissions denied, as if the
        // user refused.
        activity.onRequestPermissionsResult(1003, storage, IntArray(3) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Drops earlier launches so that nextStartedActivity below is the one started by the
        // button.
        shadowOf(app).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.ralrito.videomaker", settings.data.toString())
    }
}
