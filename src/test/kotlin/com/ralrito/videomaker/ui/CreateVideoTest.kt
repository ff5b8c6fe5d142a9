/*
 * Drives the photo-to-video flow under Robolectric: a picked photo opens the arrange screen, the
 * arrange grid reorders photos, removes them and hands them to the single-image editor, and the
 * crop screen cuts to a chosen ratio. Photos are either inserted into Robolectric's MediaStore or
 * written as real JPEGs into the cache directory. The main looper is idled by hand after steps
 * whose work is posted to it. The editor and the crop screen share the static
 * EditSingleImageActivity.mBitmapWorkingOn, which the crop test sets directly as its input and
 * reads back as its output.
 */
package com.ralrito.videomaker.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralrito.videomaker.R
import com.ralrito.videomaker.adapter.media.SelectedImageAdapter
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.arrange.ArrangeActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateVideoTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    /**
     * Robolectric's paused main looper runs posted work only when told to, so list contents and
     * results appear only after this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A real JPEG of the given size; gives its path. */
    private fun photo(name: String, width: Int = 40, height: Int = 30): String {
        val file = File(app.cacheDir, "$name.jpg")
        // Each photo is a blank ARGB bitmap compressed at quality 90, so only its size tells
        // photos apart; a repeated name overwrites the same file.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    private fun arrange(intent: Intent): ArrangeActivity =
        Robolectric.buildActivity(ArrangeActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Measures and lays out the list at exactly 1000 by 1000 pixels so that it binds its view
     * holders; without this, findViewHolderForAdapterPosition finds nothing to click.
     */
    private fun layout(view: RecyclerView) {
        val exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        view.layout(0, 0, 1000, 1000)
    }

    private fun paths(activity: ArrangeActivity) =
        (activity.binding.mediaPickedListView.adapter as SelectedImageAdapter).items.map { it.path }

    @Test
    fun aPickedPhotoOpensTheArrangeScreen() {
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "a.jpg")
            put(Media.RELATIVE_PATH, "DCIM/Camera")
            put(Media.MIME_TYPE, "image/jpeg")
        })!!
        // Reads back the DATA column, the file path the MediaStore assigned, which is the path the
        // arrange screen is expected to hold.
        val path = app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        val picker = Robolectric.buildActivity(
            PhotoPickerActivity::class.java,
            Intent(app, PhotoPickerActivity::class.java).putExtra("ACTION_PICK_PHOTO", PhotoPickerActivity.ACTION_CREATE_VIDEO)
        ).setup().get()
        val grid = picker.getBinding().recyclerView
        // Polls up to 100 times, with about 2 s of sleeps in all, until the grid has more than one
        // child, because the photo to click is child 1 and the grid fills asynchronously.
        for (i in 0 until 100) {
            idle()
            if (grid.childCount > 1) break
            Thread.sleep(20)
        }
        grid.getChildAt(1).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(ArrangeActivity::class.java.name, next.component!!.className)
        assertEquals(PhotoPickerActivity.ACTION_CREATE_VIDEO, next.getIntExtra("action", -1))
        val activity = arrange(next)
        assertEquals(listOf(path), paths(activity))
        assertEquals("(1) Photos", activity.binding.tvCount.text.toString())
        // The arrange grid is expected to lay photos out three to a row.
        assertEquals(3, (activity.binding.mediaPickedListView.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)

        // Leaving the arrange screen with back is expected to finish it with RESULT_OK.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun dragReordersAndRemoveDropsAPhoto() {
        val list = arrayListOf(photo("a"), photo("b"), photo("c"))
        val activity = arrange(Intent(app, ArrangeActivity::class.java).putStringArrayListExtra("list-photo", list))
        val view = activity.binding.mediaPickedListView
        assertEquals(view.width, view.getChildAt(2).right) // three cells side by side fill the grid
        layout(view)
        val helper = (view.adapter as SelectedImageAdapter).itemTouchHelper!!
        // ItemTouchHelper keeps its callback in the private field mCallback; reading that field by
        // reflection lets the test call onMove and clearView directly instead of simulating a drag
        // gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = view.findViewHolderForAdapterPosition(0)!!
        // Moving the first cell onto the third and then ending the drag turns [a, b, c] into [b,
        // c, a].
        callback.onMove(view, first, view.findViewHolderForAdapterPosition(2)!!)
        callback.clearView(view, first)
        assertEquals(listOf(list[1], list[2], list[0]), paths(activity))

        // Lays the list out again so the holders match the new order before the remove button at
        // position 1 is looked up.
        layout(view)

        // Position 1 now holds c, so removing it leaves [b, a] and the count text drops to two.
        view.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btnRemove)!!.performClick()
        assertEquals(listOf(list[1], list[0]), paths(activity))
        assertEquals("(2) Photos", activity.binding.tvCount.text.toString())
    }

    @Test
    fun aTappedPhotoIsEditedAndTheSavedCopyTakesItsPlace() {
        // The second photo is 60 by 20 so that its saved copy can be recognised by size.
        val list = arrayListOf(photo("a"), photo("b", 60, 20))
        val arrange = arrange(Intent(app, ArrangeActivity::class.java).putStringArrayListExtra("list-photo", list))
        val view = arrange.binding.mediaPickedListView
        layout(view)
        view.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.imgSelected)!!.performClick()
        val edit = shadowOf(arrange).nextStartedActivityForResult
        assertEquals(1111111, edit.requestCode)
        assertEquals(EditSingleImageActivity::class.java.name, edit.intent.component!!.className)

        val editor = Robolectric.buildActivity(EditSingleImageActivity::class.java, edit.intent).setup().get()
        idle()
        val filters = editor.findViewById<RecyclerView>(R.id.rvFilters)!!.adapter!!
        // The filter list fills asynchronously, so this waits up to 100 rounds of 20 ms; the test
        // then expects one filter for each file under assets/lut.
        for (i in 0 until 100) if (filters.itemCount == 0) Thread.sleep(20).also { idle() }
        assertEquals(app.assets.list("lut")!!.size, filters.itemCount)
        val preview = editor.findViewById<android.widget.ImageView>(R.id.preview)!!
        // The preview is expected to show the very bitmap held in the static mBitmapWorkingOn, not
        // a copy of it.
        assertEquals(EditSingleImageActivity.mBitmapWorkingOn, (preview.drawable as BitmapDrawable).bitmap)
        val next = editor.findViewById<TextView>(R.id.tvNextTitleBar)!!
        assertEquals(android.view.View.VISIBLE, next.visibility)
        next.performClick()
        val result = shadowOf(editor).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result names the tapped position, 1, and a new file path; the saved file decodes at
        // the same 60 by 20 as the photo it replaces.
        assertEquals(1, result.getIntExtra("Photo_Position", -1))
        val saved = result.getStringExtra("Photo_Path")!!
        assertNotEquals(list[1], saved)
        assertEquals(60 to 20, BitmapFactory.decodeFile(saved).let { it.width to it.height })

        // Handing the editor's result back to the arrange screen swaps the saved path in at index
        // 1 and leaves index 0 as it was.
        shadowOf(arrange).receiveResult(edit.intent, Activity.RESULT_OK, result)
        assertEquals(listOf(list[0], saved), paths(arrange))
    }

    @Test
    fun cropGivesTheChosenRatio() {
        // Each call puts a fresh 400 by 300 bitmap into mBitmapWorkingOn, opens the crop screen
        // and clicks the given buttons in order. It then records the rectangle the crop view
        // draws, presses Done and returns the cropped bitmap, whose ratio must match the frame's
        // to within 0.02.
        fun crop(vararg buttons: Int): Bitmap {
            EditSingleImageActivity.mBitmapWorkingOn = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
            val activity = Robolectric.buildActivity(CropSingleImageActivity::class.java).setup().get()
            for (id in buttons) activity.findViewById<android.view.View>(id)!!.performClick()
            // The frame drawn over the image is the part Done keeps.
            val frame = Canvas().also { activity.findViewById<android.view.View>(R.id.cropImageView)!!.draw(it) }.let { shadowOf(it).lastDrawnRect.rect }
            activity.findViewById<android.view.View>(R.id.buttonDone)!!.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            return EditSingleImageActivity.mBitmapWorkingOn.also { assertEquals(it.width / it.height.toFloat(), frame.width() / frame.height(), 0.02f) }
        }
        // 1:1 is limited by the height, giving 300 by 300. 16:9 keeps the width of 400 and is 400
        // * 9 / 16 = 225 high. Rotating first turns the source into 300 by 400, so 9:16 keeps the
        // height of 400 and is 225 wide. The custom button is expected to give 400 by 285.
        assertEquals(listOf(300, 300), crop(R.id.button1_1).let { listOf(it.width, it.height) })
        assertEquals(listOf(400, 225), crop(R.id.button16_9).let { listOf(it.width, it.height) })
        assertEquals(listOf(225, 400), crop(R.id.buttonRotateRight, R.id.button9_16).let { listOf(it.width, it.height) })
        assertEquals(listOf(400, 285), crop(R.id.buttonCustom).let { listOf(it.width, it.height) })
    }
}
