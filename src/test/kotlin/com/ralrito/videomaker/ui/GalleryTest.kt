/*
 * Checks the gallery picker against three images inserted into Robolectric's MediaStore before
 * each test, two under DCIM/Camera and one under Pictures/Trip. The image grid holds a camera cell
 * at position 0 ahead of the images. Choosing an album filters the grid, and picking an image
 * finishes the screen with that image's path. The camera cell asks for the camera permission
 * before it starts the camera screen.
 */
package com.ralrito.videomaker.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.camera.CameraActivity
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    @Before
    fun deviceImages() {
        listOf("a" to "DCIM/Camera", "b" to "Pictures/Trip", "c" to "DCIM/Camera").forEach { (name, folder) ->
            app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.DISPLAY_NAME, "$name.jpg")
                put(Media.RELATIVE_PATH, folder)
                put(Media.MIME_TYPE, "image/jpeg")
            })
        }
    }

    private fun open(): GalleryActivity {
        val activity = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        // Idles up to 100 rounds, each advancing the looper clock by 100 ms and sleeping 20 ms,
        // until the grid shows more than the camera cell.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (activity.binding.rvImage.childCount > 1) break
            Thread.sleep(20)
        }
        return activity
    }

    private fun cells(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun albumsListTheirImagesAndTheChosenImageIsTheResult() {
        val activity = open()
        val binding = activity.binding
        // Three images plus the camera cell give four items.
        assertEquals(4, activity.imageAdapter.itemCount)

        binding.tvAlbum.performClick()
        assertEquals(View.VISIBLE, binding.layoutAlbum.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // Albums are named by the last folder of the relative path and counted: Camera holds a and
        // c, and Trip holds b.
        assertEquals(listOf("Camera (2)", "Trip (1)"), cells(binding.rvAlbum).map { (it as TextView).text.toString() })

        cells(binding.rvAlbum)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.layoutAlbum.visibility)
        // Choosing Trip hides the album panel and leaves its one image plus the camera cell.
        assertEquals(2, activity.imageAdapter.itemCount)

        cells(binding.rvImage)[1].performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getStringArrayListExtra("imagePath")!!
        // The single result path must end in /Pictures/Trip/ followed by its own file name, so it
        // can only be Trip's image.
        assertTrue(picked.single().endsWith("/Pictures/Trip/" + picked.single().substringAfterLast('/')))
    }

    @Test
    fun theCameraCellOpensTheCameraOnceItsPermissionIsGranted() {
        val activity = open()
        cells(activity.binding.rvImage)[0].performClick()
        // Without the permission, the first tap only requests CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Clears the starts recorded so far, so the check reads the start caused by the second
        // tap.
        shadowOf(app).clearNextStartedActivities()
        cells(activity.binding.rvImage)[0].performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        // The camera is opened with the same pick-one-photo extra that CameraTest sends.
        assertTrue(camera.getBooleanExtra("IS_PICK_ONE_PHOTO_CAMERA", false))
    }
}
