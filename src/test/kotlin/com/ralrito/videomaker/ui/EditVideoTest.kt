/*
 * Exercises the video editor under Robolectric from the home screen's edit-video tile through to
 * export and music choice. editorIntentFromTheTile answers the tile's content chooser with small
 * fake clip files, waits for the editor's intent, and registers each copied clip's duration with
 * ShadowMediaMetadataRetriever, because the fake files hold no media the editor could measure.
 * open then builds the editor from that intent. The tests cover the joined timeline, seeking,
 * effects, stickers, saving with and without free storage, and picking a music window. Storage and
 * audio tracks are faked through ShadowStatFs and Robolectric's MediaStore, and idleUntil polls
 * the main looper for work that finishes later.
 */
package com.ralrito.videomaker.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore.Audio.Media
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.material.tabs.TabLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.models.MusicReturnEntity
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import com.ralrito.videomaker.ui.component.select_music.ListMusicActivity
import databinding.ItemMusicBinding
import effect.EffectType
import filter.InvertFilter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class EditVideoTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

    /**
     * Idles the main looper and checks the condition up to 200 times with 20 ms sleeps, about 4 s
     * in all, then returns without complaint; a condition that is still false shows up as the
     * caller's next assertion failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Home's edit-video tile, the device's chooser answering with clips of these lengths (ms): the editor's intent. */
    private fun editorIntentFromTheTile(vararg durations: Int): Intent {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.layoutEditVideo.performClick()
        val chooser = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        assertEquals("video/*", chooser.intent.type)
        assertTrue(chooser.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        // Clip i holds 10 + i bytes, each equal to i, so the files differ in length and content
        // and each copy can be matched to its source by its bytes.
        val clips = durations.indices.map { i -> File(app.cacheDir, "camera_$i.mp4").apply { writeBytes(ByteArray(10 + i) { i.toByte() }) } }
        val answer = Intent().apply {
            // The answer carries the clips as ClipData items, the form used when a chooser allows
            // multiple selection.
            clipData = ClipData.newRawUri("clips", Uri.fromFile(clips[0])).apply { clips.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        }
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, answer)
        var editor: Intent? = null
        // The editor starts only after the picked clips have been processed, so the test polls for
        // the next started activity instead of reading it at once.
        idleUntil { shadowOf(home).nextStartedActivityForResult?.intent?.also { editor = it } != null }
        assertEquals(EditVideoHomeActivity::class.java.name, editor!!.component!!.className)
        val paths = editor!!.getStringArrayListExtra("Video picked list")!!
        // The paths in the editor's intent are new files whose bytes equal the picked clips. Each
        // path then gets its duration in ms registered, so the editor reads 3000, 5000 and so on
        // from these fake files.
        paths.forEachIndexed { i, path ->
            assertArrayEquals(clips[i].readBytes(), File(path).readBytes())
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durations[i].toString())
        }
        return editor!!
    }

    private fun open(intent: Intent): EditVideoHomeActivity {
        val editor = Robolectric.buildActivity(EditVideoHomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    private fun playerView(editor: EditVideoHomeActivity) = editor.binding.playerContainer.getChildAt(0) as GPUPlayerView

    @Test
    fun twoClipsFromTheTileMakeOneTimelineAndAnEffectAppliesToTheCurrentClip() {
        val editor = open(editorIntentFromTheTile(3000, 5000))
        // Two clips of 3000 and 5000 ms give a timeline of 8000 ms.
        assertEquals(8000, editor.binding.timelineView.max)
        assertEquals(View.VISIBLE, editor.binding.icPlay.visibility)

        val tools = editor.binding.contentContainer
        val effects = tools.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvEffects)
        assertEquals(EffectType.values().size, effects.adapter!!.itemCount)

        // The timeline at 4 s is the second clip, 1 s in.
        editor.onSeekRequested(4000)
        // currentOffset is where the current clip starts on the timeline, 3000, so the player sits
        // at 4000 - 3000 = 1000, and getCurrentPosition adds the two back up to 4000.
        assertEquals(1, editor.currentIndex)
        assertEquals(3000, editor.currentOffset)
        assertEquals(1000L, editor.exoPlayer!!.currentPosition)
        assertEquals(4000, editor.getCurrentPosition())

        // Scrolling first makes the list bind the INVERT row, because only bound rows have view
        // holders to click.
        effects.scrollToPosition(EffectType.INVERT.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        effects.findViewHolderForAdapterPosition(EffectType.INVERT.ordinal)!!.itemView.performClick()
        // The effect lands only on the clip under the seek point, index 1, and the player's GL
        // filter becomes the matching InvertFilter.
        assertEquals(EffectType.INVERT, editor.slideEntities[1].gsEffectType)
        assertEquals(EffectType.NONE, editor.slideEntities[0].gsEffectType)
        assertTrue(playerView(editor).glFilter is InvertFilter)

        // Tapping the overlay is expected to start playback and hide the play icon.
        editor.binding.videoOverlay.performClick()
        assertTrue(editor.isPlaying())
        assertEquals(View.GONE, editor.binding.icPlay.visibility)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aStickerOfTheTenthCollectionStartsAtTheSeekedTime() {
        val editor = open(editorIntentFromTheTile(3000, 5000))
        editor.onSeekRequested(4000)
        // Tab 2 of the editor's tab bar opens the sticker tools.
        editor.requireViewById<TabLayout>(R.id.tabLayoutVideo).getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab10 = editor.requireViewById<View>(R.id.tabSticker10)
        val at = IntArray(2).also { tab10.getLocationOnScreen(it) }
        assertTrue(at[0] + tab10.width <= editor.window.decorView.width)

        tab10.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the first sticker of the tenth collection adds exactly one sticker from 4000 to
        // 7000 ms, so it starts at the seek point and lasts 3 s, and it carries the bitmap of
        // drawable c_91.
        editor.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSticker).getChildAt(0).performClick()
        val sticker = editor.stickerAdapter.items.single() as com.ralrito.videomaker.models.StickerAddedModel
        assertEquals(4000 to 7000, sticker.startTime to sticker.endTime)
        assertTrue(sticker.bm.sameAs(android.graphics.BitmapFactory.decodeResource(app.resources, R.drawable.c_91)))
    }

    /** The editor of two clips, its save icon tapped with this much free storage (blocks of 4 KiB). */
    private fun save(freeBlocks: Int): EditVideoHomeActivity {
        val editor = open(editorIntentFromTheTile(3000, 5000))
        // ShadowStatFs reports 1000 blocks in total, with freeBlocks both free and available, for
        // external storage. The two fake clips total 10 + 11 = 21 bytes, so 1000 free blocks is
        // ample and 0 leaves no room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, freeBlocks, freeBlocks)
        editor.requireViewById<View>(R.id.ivRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    @Test
    fun exportWritesTheVideoAndHandsItBack() {
        val editor = save(freeBlocks = 1000)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val video = File(shadowOf(editor).resultIntent.getStringExtra(PhotoPickerActivity.RP_CREATED_VIDEO)!!)
        val clips = editor.getSelectedVideoPaths().map { File(it).readBytes() }
        // The exported file is expected to hold the two clips' bytes one after the other, 21 bytes
        // in all.
        assertArrayEquals(clips[0] + clips[1], video.readBytes())
    }

    @Test
    fun withoutRoomForTwiceTheClipsThereIsNoExport() {
        val editor = save(freeBlocks = 0)
        // With no free space, no dialog appears and the free_space_too_low toast is shown instead.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(editor.getString(R.string.free_space_too_low), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Adds a track to Robolectric's MediaStore; gives its path. */
    private fun insertAudio(name: String, duration: Long, addedAt: Long, mime: String = "audio/mpeg"): String {
        // The insert sets only the name, folder and type; the duration, music flag and date added
        // are written by a separate update, and the DATA column read back is the track's file
        // path.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.RELATIVE_PATH, "Music")
            put(Media.MIME_TYPE, mime)
        })!!
        app.contentResolver.update(uri, ContentValues().apply {
            put(Media.DURATION, duration)
            put(Media.IS_MUSIC, 1)
            put(Media.DATE_ADDED, addedAt)
        }, null, null)
        return app.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }

    /** A finger at x in the view; its point on the screen is the raw one. */
    private fun touch(view: View, action: Int, x: Float) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // The event is built at screen coordinates and then moved to x within the view, with y
        // fixed at 5.
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + x, at[1] + 5f, 0)
        event.setLocation(x, 5f)
        view.dispatchTouchEvent(event)
    }

    @Test
    fun theEditorsMusicTabListsTheDevicesMusicAndGetsTheChosenWindow() {
        val song = insertAudio("song.mp3", 40_000, 200)
        // The track itself: 40 s of MPEG audio frames (128 kbit/s, 44.1 kHz: 417 bytes, 26 ms each).
        File(song).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1532 * 417) { byteArrayOf(-1, -5, -112).getOrElse(it % 417) { 0 } })
        insertAudio("older.m4a", 20_000, 100)
        insertAudio("short.mp3", 9_000, 300)
        insertAudio("voice.ogg", 30_000, 400, "audio/ogg")

        val editor = open(editorIntentFromTheTile(3000))
        editor.requireViewById<TabLayout>(R.id.tabLayoutVideo).getTabAt(1)!!.view.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        // The music tab is expected to start the music list for a result under request code 1006,
        // and that request is later answered through receiveResult.
        assertEquals(1006, request.requestCode)
        assertEquals(ListMusicActivity::class.java.name, request.intent.component!!.className)

        val music = Robolectric.buildActivity(ListMusicActivity::class.java, request.intent).setup().get()
        val list = music.getBinding().rvMusic
        idleUntil { list.childCount == 2 }
        val rows = (0 until list.childCount).map { ItemMusicBinding(list.getChildAt(it)) }
        // Of the four tracks, only song.mp3 and older.m4a are expected, with the later DATE_ADDED
        // first; the 9 s track and the audio/ogg track are not listed.
        assertEquals(listOf("song.mp3", "older.m4a"), rows.map { it.tvName.text.toString() })
        // 40 000 ms is shown as minutes and seconds, 00:40.
        assertEquals("00:40", rows[0].tvDuration.text.toString())

        // Play the first track: its slider shows; its thumbs are dragged to a quarter and three quarters.
        rows[0].btnPlay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val row = ItemMusicBinding(list.getChildAt(0))
        assertEquals(View.VISIBLE, row.sliderStartEnd.visibility)
        val slider = row.sliderStartEnd
        // The usable track is the slider's width less 14 dp, so a quarter and three quarters of it
        // mean 10 s and 30 s of the 40 s song.
        val track = slider.width - 14 * slider.resources.displayMetrics.density
        // The start thumb is pressed at 0 and dragged to a quarter; the end thumb is then pressed
        // at the full track and dragged back to three quarters.
        touch(slider, MotionEvent.ACTION_DOWN, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, track / 4)
        touch(slider, MotionEvent.ACTION_UP, track / 4)
        // Drawn, as on the screen, the slider places its end thumb.
        slider.draw(Canvas(Bitmap.createBitmap(slider.width, slider.height, Bitmap.Config.ARGB_8888)))
        touch(slider, MotionEvent.ACTION_DOWN, track)
        touch(slider, MotionEvent.ACTION_MOVE, track * 3 / 4)
        touch(slider, MotionEvent.ACTION_UP, track * 3 / 4)

        // The window, 10 s to 30 s, plays in a loop: 25 s on, the track is back inside it.
        repeat(125) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        assertTrue(music.musicPlayer.exoPlayer.currentPosition in 10_000 until 30_000)
        // The loop calls the player on its own thread only.
        assertTrue(ShadowLog.getLogs().none { it.msg.orEmpty().contains("wrong thread") })
        row.btnUse.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(music).resultCode)
        val chosen = shadowOf(music).resultIntent.getSerializableExtra("CurrentMusic") as MusicReturnEntity
        // The chosen window is expected as the song's path and name, a start of 10 000 ms and a
        // value of 20 000 ms, which is 30 s less 10 s.
        assertEquals(MusicReturnEntity(song, "song.mp3", 10_000, 20_000), chosen)

        // Handing the music screen's result back sets the editor's currentMusic only after posted
        // work runs, hence the poll.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(music).resultIntent)
        idleUntil { editor.currentMusic != null }
        assertEquals(chosen, editor.currentMusic)
    }

    @Test
    fun withNoPickedClipsTheEditorPausesAndResumes() {
        // Without the picked-list extra the editor is built with no clips; it must survive pause
        // and resume and leave exoPlayer null.
        val editor = Robolectric.buildActivity(EditVideoHomeActivity::class.java, Intent(app, EditVideoHomeActivity::class.java))
            .setup().pause().resume().get()
        assertEquals(null, editor.exoPlayer)
    }
}
