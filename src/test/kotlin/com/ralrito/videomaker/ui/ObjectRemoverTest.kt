/*
 * Tests the object-remover editor, from a photo picked in the picker through mask drawing, the
 * removal request, undo and redo, crop and download. Before each test, open() starts the local API
 * server at the app's api_base_url and writes a grey photo with a red square into the MediaStore.
 * It then taps the photo in the picker and builds ObjectRemoverActivity from the intent the picker
 * started. close() tears down the activity and the server. waitFor drains the main looper in a
 * loop until a condition holds, since loading and network work finish later. stroke() draws with
 * real touch events, then sets the mask pixels by hand.
 */
package com.ralrito.videomaker.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore.Images.Media
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiStandInServer
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.ralrito.videomaker.ui.component.result.ResultActivity
import com.renrelin.pen.bean.defaultPen
import com.renrelin.pen.bean.eraserPen
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * Runs on Robolectric's legacy graphics (no native graphics on Linux Arm): a Canvas there paints no
 * pixels, so a pen's stroke leaves its layer's pixels blank; [stroke] sets the pixels the brush covers.
 */
@RunWith(RobolectricTestRunner::class)
class ObjectRemoverTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    /**
     * Started in each open(). One test stops it and then starts a new one, so close() always has a
     * server to stop.
     */
    private lateinit var server: ApiStandInServer
    /**
     * Kept so that close() can drive the activity through to destroy.
     */
    private lateinit var controller: ActivityController<ObjectRemoverActivity>
    private lateinit var activity: ObjectRemoverActivity

    /** A grey photo with a red square in its middle, picked in the photo picker for "remove object". */
    @Before
    fun open() {
        // Also cleared before the test, so roots cached by any earlier test are not reused here.
        forgetFileProviderRoots()
        server = ApiStandInServer.start(app.getString(R.string.api_base_url))
        // The MediaStore row is created first. Its DATA column then gives the file path where the
        // PNG bytes are written.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "photo.png")
            put(Media.RELATIVE_PATH, "DCIM/Camera")
            put(Media.MIME_TYPE, "image/png")
        })!!
        val path = app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // 200x150 light grey, with a 40x40 red square at x 80..119 and y 55..94. That square is
        // centred: 100 and 75 are the photo's midpoints.
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.LTGRAY)
            for (x in 80 until 120) for (y in 55 until 95) setPixel(x, y, Color.RED)
        }
        // The parent folders may not exist yet in the test's storage.
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val picker = Robolectric.buildActivity(
            PhotoPickerActivity::class.java,
            Intent(app, PhotoPickerActivity::class.java).putExtra("ACTION_PICK_PHOTO", PhotoPickerActivity.ACTION_REMOVE_OBJECT)
        ).setup().get()
        // Cell 0 of the picker grid is the camera cell (see PhotoPickerTest), so the photo appears
        // at index 1 once more than one child is present.
        waitFor { picker.getBinding().recyclerView.childCount > 1 }
        picker.getBinding().recyclerView.getChildAt(1).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ObjectRemoverActivity::class.java.name, next.component!!.className)
        // Built from the exact intent the picker sent, so every extra it carried reaches the
        // editor.
        controller = Robolectric.buildActivity(ObjectRemoverActivity::class.java, next).setup()
        activity = controller.get()
        // The background layer is set only after the photo has loaded.
        waitFor { timeline.bgLayer != null }
    }

    @After
    fun close() {
        // The activity is taken through pause, stop and destroy before the server is stopped.
        controller.pause().stop().destroy()
        server.stop()
        forgetFileProviderRoots()
    }

    /** FileProvider keeps the roots it resolved, in one test's temporary folders, for all the tests after it. */
    private fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    private val binding get() = activity.getBinding()
    private val timeline get() = binding.pvsEditView.pvsTimeLine

    private fun waitFor(seconds: Int = 5, done: () -> Boolean) {
        // Wall-clock deadline, five seconds by default. Once it passes, the assert fails the test
        // with "timed out".
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep leaves time for other threads to post their results to the main
            // looper.
            Thread.sleep(20)
        }
    }

    /**
     * A finger stroke of the brush across the red square, in the middle of the view. It goes through
     * the view's touch handling and history; its pixels are then set by hand: under legacy graphics
     * the brush's ovals are not painted, so the mask layer gets what the 40 px brush covers along it.
     */
    private fun stroke() {
        val view = binding.pvsEditView
        val time = SystemClock.uptimeMillis()
        // Five points at 0.4 to 0.6 of the view's width on its vertical centre. The first is DOWN,
        // the last is UP and the rest are MOVE, each 10 ms apart.
        val xs = listOf(0.4f, 0.45f, 0.5f, 0.55f, 0.6f)
        xs.forEachIndexed { i, x ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                xs.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // Sent to zoomLayout, with coordinates scaled by pvsEditView's width and height.
            binding.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, x * view.width, 0.5f * view.height, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val layer = timeline.selectedLayer()!!.bitmap!!
        // A 60x40 block at x 70..129 and y 55..94, in layer bitmap coordinates. It spans the red
        // square's rows and reaches 10 px past it on each side.
        for (x in 70 until 130) for (y in 55 until 95) layer.setPixel(x, y, Color.RED)
    }

    /**
     * Flattens the pixels row by row, so index y*width+x names the same pixel in any two bitmaps
     * of equal size.
     */
    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    @Test
    fun aMaskDrawnByTouchIsSentAndTheResultDiffersOnlyInsideIt() {
        // The reference is kept because a finished removal shows up as a different bitmap object
        // on the background layer.
        val before = timeline.bgLayer!!.bitmap!!
        stroke()
        // Exported before the click, since a successful removal empties the mask.
        val mask = pixels(timeline.exportMask()!!)

        binding.btnRemoveObjects.performClick()
        waitFor(20) { timeline.bgLayer!!.bitmap !== before }
        val original = pixels(before)
        val result = pixels(timeline.bgLayer!!.bitmap!!)
        val changed = result.indices.filter { result[it] != original[it] }
        assertTrue(changed.isNotEmpty())
        // Every changed pixel lies where the mask is white, so the removal touched only the masked
        // area.
        assertTrue(changed.all { mask[it] == Color.WHITE })
        assertFalse("the red square is filled", result.any { it == Color.RED })
        assertFalse("the mask is emptied", timeline.hasMask())
        assertEquals(View.VISIBLE, binding.btnRemoveObjects.visibility)
    }

    @Test
    fun withTheServerDownTheRemoverSaysSoAndKeepsThePhoto() {
        // Stopping the server before the click makes the removal request fail.
        server.stop()
        val before = timeline.bgLayer!!.bitmap!!
        stroke()
        binding.btnRemoveObjects.performClick()
        // Waits for both a toast and the button becoming visible again, which together mark the
        // end of the failed attempt.
        waitFor { ShadowToast.getTextOfLatestToast() != null && binding.btnRemoveObjects.visibility == View.VISIBLE }
        // Same bitmap object: the photo is unchanged and the mask is still there.
        assertTrue(timeline.bgLayer!!.bitmap === before)
        assertTrue(timeline.hasMask())
        server = ApiStandInServer.start(app.getString(R.string.api_base_url))
    }

    @Test
    fun undoAndRedoAStrokeAndBackAsksFirst() {
        val tools = binding.layoutBrush
        // Each pair is a tool button and the pen it should select. The eraser is chosen first, so
        // choosing the brush afterwards is a real change.
        for ((button, pen) in listOf(tools.btnEraser to eraserPen, tools.btnBrush to defaultPen)) {
            assertTrue(button.width > 0)
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // Touches the button's centre through tools.root's touch handling, DOWN then UP,
                // rather than calling performClick. x is the button's left edge in its parent plus
                // half its width.
                tools.root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, button.x + button.width / 2f, button.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(pen, activity.selectedPaint)
        }
        // Before any stroke there is nothing to undo.
        assertFalse(binding.undoRedo.btnUndo.isEnabled)
        stroke()
        assertTrue(timeline.hasMask())
        assertTrue(binding.undoRedo.btnUndo.isEnabled)

        binding.undoRedo.btnUndo.performClick()
        // Undo removes the stroke's mask and enables redo. Redo restores the mask and, with
        // nothing left to redo, disables itself.
        assertFalse(timeline.hasMask())
        assertTrue(binding.undoRedo.btnRedo.isEnabled)
        binding.undoRedo.btnRedo.performClick()
        assertTrue(timeline.hasMask())
        assertFalse(binding.undoRedo.btnRedo.isEnabled)

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With a mask drawn, back opens a dialog first. The activity keeps running until the
        // dialog's positive button is pressed.
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cropGoesThroughTheCropScreenAndComesBackIntoTheView() {
        binding.toolbar.btnCrop.performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The editor starts the crop screen for a result under UCrop.REQUEST_CROP.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val cropActivity = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // Sets the crop frame to a 100x50 rectangle whose top-left is (10, 20). The editor's layer
        // is expected back at 100x50.
        cropActivity.cropView.frame.set(10f, 20f, 110f, 70f)
        (cropActivity.cropView.parent as android.view.ViewGroup).getChildAt(1).performClick()
        val answer = shadowOf(cropActivity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).resultCode)

        // Delivers the crop answer to the editor as if it had come back from the crop screen.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, answer)
        waitFor { timeline.bgLayer!!.bitmap!!.width == 100 }
        assertEquals(50, timeline.bgLayer!!.bitmap!!.height)
        // After the crop the layer list holds exactly one layer, and it is also 100 wide.
        assertEquals(100, timeline.layerList.single().bitmap!!.width)
    }

    @Test
    fun downloadSavesThePhotoAndTheResultScreenSharesItAndGoesHome() {
        binding.toolbar.btnDownload.performClick()
        // Download starts ResultActivity for a result and passes the saved file in KEY_IMAGE_PATH.
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        val saved = next.getStringExtra("KEY_IMAGE_PATH")!!
        // A width of 200 matches the source photo, so the full image was saved.
        assertEquals(200, BitmapFactory.decodeFile(saved).width)

        val result = Robolectric.buildActivity(ResultActivity::class.java, next).setup().get()
        result.getBinding().btnShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The SEND intent is wrapped in a chooser and is read back from the chooser's
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI must open through the content resolver and decode as an image.
        assertNotNull(app.contentResolver.openInputStream(stream)!!.use(BitmapFactory::decodeStream))

        result.getBinding().layoutHeader.btnBackToHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
