/*
 * Robolectric tests for the template flow: the home tile opens the template list, the list loads
 * from the API and opens the editor, and the editor edits a text sticker, swaps in a photo and
 * saves. A test that needs the API starts an ApiStandInServer at the app's base URL, and the
 * @After hook stops it; without it the screens see an unreachable server. Results arrive
 * asynchronously, so waitFor alternates main-looper idling with short real sleeps until a
 * condition holds.
 */
package com.ralrito.videomaker.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiStandInServer
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.gallery.GalleryActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.save.SaveActivity
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import com.ralrito.videomaker.ui.component.template.ListTemplateActivity
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.TextSticker
import org.junit.After
import org.junit.Assert.assertEquals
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
class TemplateTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()
    /**
     * Null until startServer runs, so stopServer does nothing in a test that never started it.
     */
    private var server: ApiStandInServer? = null
    /**
     * The first entry of the server's list must equal this model, as the list test checks on the
     * editor intent.
     */
    private val birthday = TemplateModel("Birthday", "/templates/Birthday/template.json", "/templates/Birthday/background.png")

    private fun startServer() {
        server = ApiStandInServer.start(app.getString(R.string.api_base_url))
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Each of up to 100 rounds advances the main looper by 100 ms of virtual time, then checks,
     * then sleeps 20 ms of real time for work on other threads; failing all rounds, about 10 s of
     * looper time and 2 s of sleep, throws.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns each child's tvName text in child order, and throws if a child lacks that view.
     */
    private fun names(list: View) = (list as ViewGroup).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
    }

    @Test
    fun thePhotoPipTileListsTheServersTemplatesAndOpensOne() {
        startServer()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.layoutCreatePhotoPip.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ListTemplateActivity::class.java.name, intent.component!!.className)

        val list = Robolectric.buildActivity(ListTemplateActivity::class.java, intent).setup().get()
        waitFor { list.binding.rvTemplate.childCount == 2 }
        assertEquals(listOf("Birthday", "Travel"), names(list.binding.rvTemplate))

        list.binding.rvTemplate.getChildAt(0).performClick()
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(TemplateActivity::class.java.name, editor.component!!.className)
        assertEquals(birthday, editor.getParcelableExtra("KEY_EXTRA_TEMPLATE", TemplateModel::class.java))
    }

    @Test
    fun anUnreachableServerOffersTryAgainOnTheListAndInTheEditor() {
        val list = Robolectric.buildActivity(ListTemplateActivity::class.java).setup().get()
        waitFor { list.binding.tvTryAgain.visibility == View.VISIBLE }
        val editor = Robolectric.buildActivity(TemplateActivity::class.java, Intent().putExtra("KEY_EXTRA_TEMPLATE", birthday)).setup().get()
        waitFor { editor.binding.layoutError.visibility == View.VISIBLE }

        // The server starts only now, so both retries must succeed within the same activities
        // without rebuilding them.
        startServer()
        list.binding.tvTryAgain.performClick()
        waitFor { list.binding.rvTemplate.childCount == 2 }
        assertEquals(View.GONE, list.binding.tvTryAgain.visibility)
        editor.binding.btTryAgain.performClick()
        waitFor { editor.binding.stickerView.stickers.size == 2 }
        assertEquals(View.GONE, editor.binding.layoutError.visibility)
    }

    /**
     * Down and up share one point and timestamp, a zero-length press in the view's own
     * coordinates.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theEditorEditsATextTakesAPhotoAndSaves() {
        startServer()
        val activity = Robolectric.buildActivity(TemplateActivity::class.java, Intent().putExtra("KEY_EXTRA_TEMPLATE", birthday)).setup().get()
        val b = activity.binding
        waitFor { b.stickerView.stickers.size == 2 }
        assertEquals(View.GONE, b.layoutLoading.visibility)

        // the template is 400 x 500, fitted into the view; "Happy Birthday" stands at (70, 370)
        val view = b.stickerView
        val scale = minOf(view.width / 400f, view.height / 500f)
        // Maps template point (100, 385), inside that text, to the view: for an 800 x 1200 view,
        // scale is min(2, 2.4) = 2, x = 0 + 200 = 200 and y = (1200 - 1000) / 2 + 770 = 870.
        tap(view, (view.width - 400 * scale) / 2 + 100 * scale, (view.height - 500 * scale) / 2 + 385 * scale)
        shadowOf(Looper.getMainLooper()).idle()
        val sticker = b.stickerView.stickers[0] as TextSticker
        assertEquals(sticker, activity.currentSticker)
        assertEquals(View.VISIBLE, b.layoutTextEditor.root.visibility)

        b.llChangeText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("Happy Day")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Happy Day", sticker.state.text)

        val editor = b.layoutTextEditor
        editor.tvFont.performClick()
        editor.rvFont.getChildAt(1).performClick()
        assertEquals("abel_regular.ttf", sticker.state.fontPath)
        editor.tvColor.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.rvColor.getChildAt(2).performClick()
        assertEquals(Color.parseColor("#4CB632"), sticker.state.textColor)
        editor.tvBorder.performClick()
        editor.rvColor.getChildAt(4).performClick()
        editor.tvAdjust.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = editor.seekBar
        // Taps the middle of the track between its paddings; the stroke check expects alpha 127,
        // half of 255 rounded down, on the border colour picked at index 4.
        tap(bar, bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 2f, bar.height / 2f)
        assertEquals(Color.argb(127, 0xB6, 0x71, 0x32), sticker.state.strokeColor)
        editor.tvLabel.performClick()
        assertEquals(Color.TRANSPARENT, sticker.state.backgroundColor)

        b.llChange.performClick()
        // receiveResult finds the request code by matching this same intent, so it is passed back
        // as it was recorded.
        val album = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, album.intent.component!!.className)
        val photo = File(app.cacheDir, "photo.png")
        // A 20 x 20 green PNG written to the cache is returned as the gallery's pick; a photo
        // width of 20 on the sticker view proves that path was loaded.
        photo.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("imagePath", arrayListOf(photo.path)))
        assertEquals(20, b.stickerView.photo!!.width)

        // The saved file decoding to 400 x 500 shows the output is rendered at the template's
        // size, not the view's.
        b.tvSave.performClick()
        val save = shadowOf(app).nextStartedActivity
        assertEquals(SaveActivity::class.java.name, save.component!!.className)
        val saved = BitmapFactory.decodeFile(save.getStringExtra("PATH_IMAGE_SAVE_SS"))
        assertEquals(listOf(400, 500), listOf(saved.width, saved.height))
    }

    /**
     * Depth-first search: the first EditText in the tree, or null if there is none.
     */
    private fun findEdit(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findEdit(group.getChildAt(it)) } }
}
