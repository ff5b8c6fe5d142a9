/*
 * Tests SaveActivity, opened with a file path in PATH_IMAGE_SAVE_SS. On start it passes the file
 * to the media scanner. It shares the file through a content URI with read permission, goes home,
 * and shows the rating dialog on the first save only. open() builds and sets up the activity and
 * returns the controller, so a test can run it through to destroy.
 */
package com.ralrito.videomaker.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity
import com.ralrito.videomaker.ui.dialog.RateAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SaveTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    private fun open(path: String) =
        Robolectric.buildActivity(SaveActivity::class.java, Intent(app, SaveActivity::class.java).putExtra("PATH_IMAGE_SAVE_SS", path)).setup()

    @Test
    fun theSaveScreenScansSharesAndGoesHome() {
        // A small JPEG in the public Pictures folder. Its parent folder is created first in case
        // it does not exist.
        val image = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saved.jpg").apply { parentFile!!.mkdirs() }
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val activity = open(image.path).get()
        // ShadowMediaScannerConnection records every path passed to it for scanning.
        assertTrue(image.path in ShadowMediaScannerConnection.getSavedPaths())

        activity.binding.btShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // This flag lets the app that receives the share read the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", stream.scheme)
        assertNotNull(app.contentResolver.openInputStream(stream)!!.use(BitmapFactory::decodeStream))

        activity.binding.btGoHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRatingPromptShowsOnTheFirstSaveOnly() {
        // An empty path is passed; only the rating prompt is under test here.
        val first = open("")
        // The dialog appears after a delay, and 1.5 s of main-looper time brings it out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(ShadowDialog.getLatestDialog() is RateAppDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // The first screen is destroyed before the second one opens.
        first.pause().stop().destroy()

        // Clears the dialogs recorded so far, so a null below means the second open showed none.
        ShadowDialog.reset()
        open("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
