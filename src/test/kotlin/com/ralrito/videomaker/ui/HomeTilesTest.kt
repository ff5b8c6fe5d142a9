/*
 * Checks that each home tile launches its screen. It also checks that a photo tile, when storage
 * is not granted, asks for permission instead of opening the picker. home() builds MainActivity
 * and drains the main looper, so posted startup work is done before any click. Each click is then
 * read back from the application shadow's queue of started intents, one intent per click.
 */
package com.ralrito.videomaker.ui

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTilesTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun eachTileOpensItsFeature() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        val activity = home()
        val b = activity.binding
        // Plain navigation tiles, each mapped to the activity class it should start. Map order is
        // insertion order, and each click is matched with the next queued intent.
        val screens = mapOf<View, Class<*>>(b.imgSetting to SettingActivity::class.java, b.layoutAlbum to GalleryActivity::class.java)
        for ((tile, screen) in screens) {
            tile.performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // The four photo features all open the same picker and differ only in the
        // ACTION_PICK_PHOTO extra. Because the default is -1, a missing extra fails the check.
        val pickers = mapOf(
            b.layoutCreateAiPhoto to PhotoPickerActivity.ACTION_CREATE_AI_PHOTO,
            b.layoutCreateVideo to PhotoPickerActivity.ACTION_CREATE_VIDEO,
            b.layoutEnhancedPhoto to PhotoPickerActivity.ACTION_ENHANCE_PHOTO,
            b.layoutRemoveObject to PhotoPickerActivity.ACTION_REMOVE_OBJECT
        )
        for ((tile, action) in pickers) {
            tile.performClick()
            val picker = shadowOf(app).nextStartedActivity
            assertEquals(PhotoPickerActivity::class.java.name, picker.component!!.className)
            assertEquals(action, picker.getIntExtra("ACTION_PICK_PHOTO", -1))
            // The picker is told which screen it was opened from through this extra.
            assertEquals("MainActivity", picker.getStringExtra("key_tracking_screen_from"))
        }
    }

    @Test
    fun aPhotoFeatureAsksForStorageFirst() {
        // Unlike the test above, no permissions are granted here.
        val activity = home()
        activity.binding.layoutEnhancedPhoto.performClick()
        assertEquals(1003, shadowOf(activity).lastRequestedPermission.requestCode)
        val request = shadowOf(app).nextStartedActivity
        // Robolectric records the permission request as a started activity with the system request
        // action. The null that follows shows that no picker was started after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
