/*
 * Tests the photo picker on three photos inserted into Robolectric's MediaStore before each test.
 * It covers the recent grid, the folder list, the camera cell and the hand-off to AiActivity.
 * devicePhotos() inserts a, b and c with DATE_ADDED 100, 101 and 102, so c is newest, and keeps
 * each one's file path for the checks. open() builds the picker for an action and idles the main
 * looper until the grid has more than one child, since photos load after setup. In the grid, cell
 * 0 is the camera cell and the photos follow it.
 */
package com.ralrito.videomaker.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.ai_gen.AiActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    private lateinit var paths: Map<String, String>

    @Before
    fun devicePhotos() {
        // a and c go in DCIM/Camera, b goes in Download. The index i gives each photo a later
        // added time.
        paths = listOf("a" to "DCIM/Camera", "b" to "Download", "c" to "DCIM/Camera").mapIndexed { i, (name, folder) ->
            name to insertPhoto(name, folder, addedAt = 100L + i)
        }.toMap()
    }

    /** Adds a photo to Robolectric's MediaStore; gives its path. */
    private fun insertPhoto(name: String, folder: String, addedAt: Long): String {
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "$name.jpg")
            put(Media.RELATIVE_PATH, folder)
            put(Media.MIME_TYPE, "image/jpeg")
        })!!
        // DATE_ADDED is set by a separate update after the insert, and the newest-first order
        // depends on it.
        app.contentResolver.update(uri, ContentValues().apply { put(Media.DATE_ADDED, addedAt) }, null, null)
        // The DATA column gives the file path that the picker hands on as KEY_IMAGE_PATH.
        return app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }

    private fun open(action: Int): PhotoPickerActivity {
        val intent = Intent(app, PhotoPickerActivity::class.java).putExtra("ACTION_PICK_PHOTO", action)
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java, intent).setup().get()
        // Polls up to 100 times at 20 ms, about two seconds. It returns even if the grid never
        // fills, so the test's own asserts then fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.getBinding().recyclerView.childCount > 1) break
            Thread.sleep(20)
        }
        return activity
    }

    private fun cells(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun recentPhotosNewestFirstAndATapHandsThePathToTheFeature() {
        val activity = open(PhotoPickerActivity.ACTION_CREATE_AI_PHOTO)
        val binding = activity.getBinding()
        assertEquals("Recent", binding.txtFolderName.text.toString())
        // Three photos plus the camera cell make four items.
        assertEquals(4, binding.photoAdapter.itemCount)

        // Newest first, so cell 1 is c, cell 2 is b and cell 3 is a.
        cells(binding.recyclerView)[2].performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AiActivity::class.java.name, next.component!!.className)
        assertEquals(paths["b"], next.getStringExtra("KEY_IMAGE_PATH"))

        // the AI photo screen shows the picked photo in its preview
        File(paths["b"]!!).apply { parentFile!!.mkdirs() }
            .let { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        val preview = Robolectric.buildActivity(AiActivity::class.java, next).setup().get().binding.ivPreview
        // The preview is filled later; this polls until a drawable is set, about two seconds at
        // most.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (preview.drawable != null) break
            Thread.sleep(20)
        }
        val shown = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(listOf(40, 30), listOf(shown.width, shown.height))
    }

    @Test
    fun theFolderNameOpensTheFoldersAndAFolderShowsItsPhotos() {
        val activity = open(PhotoPickerActivity.ACTION_CREATE_AI_PHOTO)
        val binding = activity.getBinding()
        binding.txtFolderName.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.rvFolder.visibility)
        // Each folder label shows its photo count. Recent counts all three and comes before Camera
        // and Download.
        assertEquals(listOf("Recent (3)", "Camera (2)", "Download (1)"), cells(binding.rvFolder).map { (it as TextView).text.toString() })

        cells(binding.rvFolder)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.rvFolder.visibility)
        assertEquals("Camera", binding.txtFolderName.text.toString())
        // Inside Camera only c and a remain, newest first, so cell 2 is a.
        cells(binding.recyclerView)[2].performClick()
        assertEquals(paths["a"], shadowOf(app).nextStartedActivity.getStringExtra("KEY_IMAGE_PATH"))

        binding.btnBack.performClick()
        assertTrue(activity.isFinishing)
        // Back sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aPhotoFromTheCameraIsPickedLikeOneOfTheGrid() {
        val activity = open(PhotoPickerActivity.ACTION_CREATE_AI_PHOTO)
        cells(activity.getBinding().recyclerView)[0].performClick()
        // Cell 0 starts the camera for a result rather than handing on a path.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The test writes bytes at the camera/ file named by cameraUri's last segment, as the
        // camera would, and expects this exact path to be handed on.
        val photo = File(app.getExternalFilesDir(null), "camera/" + activity.cameraUri!!.lastPathSegment)
        photo.writeBytes(byteArrayOf(1, 2, 3))

        // The data intent is null, so the path forwarded can come only from the picker's own
        // cameraUri.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AiActivity::class.java.name, next.component!!.className)
        assertEquals(photo.path, next.getStringExtra("KEY_IMAGE_PATH"))
    }
}
