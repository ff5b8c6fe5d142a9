package com.ralrito.videomaker.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore.Images.Media
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiStandInServer
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.remove_object.ObjectRemoverActivity
import com.ralrito.videomaker.ui.component.result.ResultActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Native graphics: the pens draw through Canvas, which Robolectric's legacy graphics do not paint. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ObjectRemoverTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    private lateinit var server: ApiStandInServer
    private lateinit var controller: ActivityController<ObjectRemoverActivity>
    private lateinit var activity: ObjectRemoverActivity

    /** A grey photo with a red square in its middle, picked in the photo picker for "remove object". */
    @Before
    fun open() {
        server = ApiStandInServer.start(app.getString(R.string.api_base_url))
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "photo.png")
            put(Media.RELATIVE_PATH, "DCIM/Camera")
            put(Media.MIME_TYPE, "image/png")
        })!!
        val path = app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.LTGRAY)
            Canvas(this).drawRect(80f, 55f, 120f, 95f, android.graphics.Paint().apply { color = Color.RED })
        }
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val picker = Robolectric.buildActivity(
            PhotoPickerActivity::class.java,
            Intent(app, PhotoPickerActivity::class.java).putExtra("ACTION_PICK_PHOTO", PhotoPickerActivity.ACTION_REMOVE_OBJECT)
        ).setup().get()
        waitFor { picker.getBinding().recyclerView.childCount > 1 }
        picker.getBinding().recyclerView.getChildAt(1).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ObjectRemoverActivity::class.java.name, next.component!!.className)
        controller = Robolectric.buildActivity(ObjectRemoverActivity::class.java, next).setup()
        activity = controller.get()
        waitFor { timeline.bgLayer != null }
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private val binding get() = activity.getBinding()
    private val timeline get() = binding.pvsEditView.pvsTimeLine

    private fun waitFor(seconds: Int = 5, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A finger stroke across the edit view through the given points (fractions of its size). */
    private fun swipe(vararg points: Pair<Float, Float>) {
        val view = binding.pvsEditView
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(time, time + i * 10, action, x * view.width, y * view.height, 0)
            binding.zoomLayout.dispatchTouchEvent(event)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    @Test
    fun aMaskDrawnByTouchIsSentAndTheResultDiffersOnlyInsideIt() {
        val before = timeline.bgLayer!!.bitmap!!
        swipe(0.4f to 0.5f, 0.45f to 0.5f, 0.5f to 0.5f, 0.55f to 0.5f, 0.6f to 0.5f)
        val mask = pixels(timeline.exportMask()!!)
        assertTrue(mask.any { it == Color.WHITE })

        binding.btnRemoveObjects.performClick()
        waitFor(20) { timeline.bgLayer!!.bitmap !== before }
        val original = pixels(before)
        val result = pixels(timeline.bgLayer!!.bitmap!!)
        val changed = result.indices.filter { result[it] != original[it] }
        assertTrue(changed.isNotEmpty())
        assertTrue(changed.all { mask[it] == Color.WHITE })
        assertFalse("the mask is emptied", timeline.hasMask())
        assertEquals(View.VISIBLE, binding.btnRemoveObjects.visibility)
    }

    @Test
    fun withTheServerDownTheRemoverSaysSoAndKeepsThePhoto() {
        server.stop()
        val before = timeline.bgLayer!!.bitmap!!
        swipe(0.4f to 0.5f, 0.5f to 0.5f, 0.6f to 0.5f)
        binding.btnRemoveObjects.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null && binding.btnRemoveObjects.visibility == View.VISIBLE }
        assertTrue(timeline.bgLayer!!.bitmap === before)
        assertTrue(timeline.hasMask())
        server = ApiStandInServer.start(app.getString(R.string.api_base_url))
    }

    @Test
    fun undoAndRedoAStrokeAndBackAsksFirst() {
        swipe(0.3f to 0.5f, 0.5f to 0.5f, 0.7f to 0.5f)
        assertTrue(timeline.hasMask())
        assertTrue(binding.undoRedo.btnUndo.isEnabled)

        binding.undoRedo.btnUndo.performClick()
        assertFalse(timeline.hasMask())
        assertTrue(binding.undoRedo.btnRedo.isEnabled)
        binding.undoRedo.btnRedo.performClick()
        assertTrue(timeline.hasMask())
        assertFalse(binding.undoRedo.btnRedo.isEnabled)

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theEraserAndTheLassoTakeAwayWhatTheyCover() {
        swipe(0.3f to 0.5f, 0.5f to 0.5f, 0.7f to 0.5f)
        binding.layoutBrush.btnEraser.performClick()
        binding.layoutBrush.sliderBrushSize.value = 120f
        shadowOf(Looper.getMainLooper()).idle()
        swipe(0.3f to 0.5f, 0.5f to 0.5f, 0.7f to 0.5f)
        assertFalse(timeline.hasMask())

        binding.tabLasso.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.layoutLasso.root.visibility)
        swipe(0.4f to 0.4f, 0.6f to 0.4f, 0.6f to 0.6f, 0.4f to 0.6f)
        assertTrue(timeline.hasMask())
        binding.layoutLasso.btnLassoNegative.performClick()
        swipe(0.3f to 0.3f, 0.7f to 0.3f, 0.7f to 0.7f, 0.3f to 0.7f)
        assertFalse(timeline.hasMask())
    }

    @Test
    fun cropGoesThroughTheCropScreenAndComesBackIntoTheView() {
        binding.toolbar.btnCrop.performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val cropActivity = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        cropActivity.cropView.frame.set(10f, 20f, 110f, 70f)
        (cropActivity.cropView.parent as View).let { (it as android.view.ViewGroup).getChildAt(1).performClick() }
        val answer = shadowOf(cropActivity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).resultCode)

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, answer)
        waitFor { timeline.bgLayer!!.bitmap!!.width == 100 }
        assertEquals(50, timeline.bgLayer!!.bitmap!!.height)
        assertEquals(100, timeline.layerList.single().bitmap!!.width)
    }

    @Test
    fun downloadSavesThePhotoAndTheResultScreenSharesItAndGoesHome() {
        binding.toolbar.btnDownload.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        val saved = next.getStringExtra("KEY_IMAGE_PATH")!!
        assertEquals(200, BitmapFactory.decodeFile(saved).width)

        val result = Robolectric.buildActivity(ResultActivity::class.java, next).setup().get()
        result.getBinding().btnShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertNotNull(app.contentResolver.openInputStream(stream)!!.use(BitmapFactory::decodeStream))

        result.getBinding().layoutHeader.btnBackToHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
