/*
 * Starts the camera screen under Robolectric with the pick-one-photo extra that the gallery's
 * camera cell also sends. setup() brings it to resumed, the test checks that its camera view
 * starts with the flash off, and then it winds the activity down.
 */
package com.ralrito.videomaker.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.otaliastudios.cameraview.controls.Flash
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.camera.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    @Test
    fun theCameraScreenOpensItsCameraViewWithTheFlashOff() {
        val app = ApplicationProvider.getApplicationContext<GlobalApp>()
        val intent = Intent(app, CameraActivity::class.java).putExtra("IS_PICK_ONE_PHOTO_CAMERA", true)
        val controller = Robolectric.buildActivity(CameraActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(Flash.OFF, activity.binding.cameraView.flash)
        // Runs the rest of the lifecycle so the activity's pause, stop and destroy callbacks also
        // execute under the test runner, and any exception in them fails the test.
        controller.pause().stop().destroy()
    }
}
