/*
 * Opens the photo enhancement screen the way the photo picker does for a picked photo, then checks
 * the before-and-after comparison. One test runs against a server started at the api_base_url
 * string and the other runs with no server. The test photo is stored 40 by 30 with EXIF
 * orientation 6, so the original is shown 30 by 40. enhanceScreen waits on the view model's
 * loading flag, so both tests read the screen only after the request has finished or failed.
 */
package com.ralrito.videomaker.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiStandInServer
import callbacks.PhotoPickerClickCallback
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.models.PhotoModel
import com.ralrito.videomaker.ui.component.enhancement.fromapi.EnhanceActivityNew
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnhanceTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    /** A 40x30 JPEG whose EXIF says to turn it 90 degrees. */
    private fun photo(): String {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(app.filesDir, "photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        return file.path
    }

    /** The enhance screen, opened as the picker opens it for a picked photo. */
    private fun enhanceScreen(): EnhanceActivityNew {
        val pickerIntent = Intent(app, PhotoPickerActivity::class.java)
            .putExtra("ACTION_PICK_PHOTO", PhotoPickerActivity.ACTION_ENHANCE_PHOTO)
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, pickerIntent).setup().get()
        // Invoking the picker's click callback directly with the photo skips the grid; with
        // ACTION_ENHANCE_PHOTO the picker is expected to start EnhanceActivityNew.
        PhotoPickerClickCallback(picker, 7).invoke(PhotoModel(path = photo()))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EnhanceActivityNew::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(EnhanceActivityNew::class.java, next).setup().get()
        // Waits up to 400 rounds with 50 ms sleeps, about 20 s, for loading to turn false, then
        // idles once more so views bound from the final state are updated.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!activity.viewModel.loading.value) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap

    @Test
    fun aPickedPhotoIsEnhancedByTheApiAndShownAfterTheOriginal() {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // the next test.
        val server = ApiStandInServer.start(app.getString(R.string.api_base_url))
        try {
            val activity = enhanceScreen()
            val slider = activity.binding.imvCompareSlide.getBinding()
            val before = slider.ivBefore.bitmap()
            assertEquals(30 to 40, before.width to before.height)
            val after = slider.ivAfter.bitmap()
            // The enhanced image is three times the rotated original on each side: 30 * 3 = 90 and
            // 40 * 3 = 120.
            assertEquals(90 to 120, after.width to after.height)
            assertTrue(slider.compareHandle.isVisible && activity.binding.layoutFit.isEnabled)

            // Fit scales the comparison images to 1.25 and turns its label green; Original puts
            // the scale back to 1.0 and the label back to black.
            activity.binding.layoutFit.performClick()
            assertEquals(1.25f, slider.compareImages.scaleX)
            assertEquals(app.getColor(R.color.green_main), activity.binding.tvFit.currentTextColor)
            activity.binding.layoutOriginal.performClick()
            assertEquals(1.0f, slider.compareImages.scaleX)
            assertEquals(app.getColor(R.color.black), activity.binding.tvFit.currentTextColor)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withNoServerThePhotoStaysAsItWasAndTheControlsComeBack() {
        val activity = enhanceScreen()
        val slider = activity.binding.imvCompareSlide.getBinding()
        // When the request fails, loading still ends, the result stays null and the after image is
        // the very same bitmap object as the before image.
        assertFalse(activity.viewModel.loading.value)
        assertEquals(null, activity.viewModel.result.value)
        assertSame(slider.ivBefore.bitmap(), slider.ivAfter.bitmap())
        assertTrue(slider.compareHandle.isVisible && activity.binding.layoutOriginal.isEnabled)
    }
}
