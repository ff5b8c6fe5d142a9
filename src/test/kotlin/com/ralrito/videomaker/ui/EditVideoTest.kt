package com.ralrito.videomaker.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.material.tabs.TabLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity
import com.ralrito.videomaker.ui.component.main.MainActivity
import com.ralrito.videomaker.ui.component.photo.PhotoPickerActivity
import effect.EffectType
import filter.InvertFilter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditVideoTest {
    private val app = ApplicationProvider.getApplicationContext<GlobalApp>()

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

        val clips = durations.indices.map { i -> File(app.cacheDir, "camera_$i.mp4").apply { writeBytes(ByteArray(10 + i) { i.toByte() }) } }
        val answer = Intent().apply {
            clipData = ClipData.newRawUri("clips", Uri.fromFile(clips[0])).apply { clips.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        }
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, answer)
        var editor: Intent? = null
        idleUntil { shadowOf(home).nextStartedActivityForResult?.intent?.also { editor = it } != null }
        assertEquals(EditVideoHomeActivity::class.java.name, editor!!.component!!.className)
        val paths = editor!!.getStringArrayListExtra("Video picked list")!!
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
        assertEquals(8000, editor.binding.timelineView.max)
        assertEquals(View.VISIBLE, editor.binding.icPlay.visibility)

        val tools = editor.binding.contentContainer
        val effects = tools.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvEffects)
        assertEquals(EffectType.values().size, effects.adapter!!.itemCount)

        // The timeline at 4 s is the second clip, 1 s in.
        editor.onSeekRequested(4000)
        assertEquals(1, editor.currentIndex)
        assertEquals(3000, editor.currentOffset)
        assertEquals(1000L, editor.exoPlayer!!.currentPosition)

        effects.scrollToPosition(EffectType.INVERT.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        effects.findViewHolderForAdapterPosition(EffectType.INVERT.ordinal)!!.itemView.performClick()
        assertEquals(EffectType.INVERT, editor.slideEntities[1].gsEffectType)
        assertEquals(EffectType.NONE, editor.slideEntities[0].gsEffectType)
        assertTrue(playerView(editor).glFilter is InvertFilter)

        editor.binding.videoOverlay.performClick()
        assertTrue(editor.isPlaying())
        assertEquals(View.GONE, editor.binding.icPlay.visibility)
    }

    @Test
    fun exportWritesTheVideoAndHandsItBack() {
        val editor = open(editorIntentFromTheTile(3000, 5000))
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        editor.requireViewById<View>(R.id.ivRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val video = File(shadowOf(editor).resultIntent.getStringExtra(PhotoPickerActivity.RP_CREATED_VIDEO)!!)
        val clips = editor.getSelectedVideoPaths().map { File(it).readBytes() }
        assertArrayEquals(clips[0] + clips[1], video.readBytes())
    }
}
