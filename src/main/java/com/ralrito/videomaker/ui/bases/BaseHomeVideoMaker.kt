/*
 * Subclasses supply the player through the abstract hooks, and this class drives the shared chrome
 * around it. Opening the sticker or text tool builds a panel with a timeline list over the shared
 * adapter plus a chooser. Each added item spans from the current position, and
 * updateStickerPreview rebuilds the overlay from both adapters at that position. The music player
 * is fetched lazily when a track is applied, follows onPlaybackStarted and onPlaybackPaused, and
 * is released in onDestroy. Views are looked up by id on each use rather than through the binding.
 */
package com.ralrito.videomaker.ui.bases

import adapters.AddedItemAdapter
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callbacks.StickerActionCallback
import callbacks.TextStickerActionCallback
import com.google.android.material.tabs.TabLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.app.GlobalApp
import com.ralrito.videomaker.models.MusicReturnEntity
import com.ralrito.videomaker.models.StickerAddedModel
import com.ralrito.videomaker.models.TextStickerAddedModel
import com.ralrito.videomaker.player2.AudioPlayer
import com.ralrito.videomaker.player2.AudioPlayerImpl
import com.ralrito.videomaker.ui.component.customview.LayoutChooseSticker
import com.ralrito.videomaker.ui.component.select_music.ListMusicActivity
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timeline.TimelineLayoutManager
import timeline.TimelineView
import tools.ToolMode
import utils.TimeFormatter

/**
 * Shell of the video editors (layout activity_edit_video): toolbar with a right icon, preview with
 * the stickers and texts shown at the current time, timeline, tool panel and the tabs. The video
 * tabs after the first (the editor's own) open the music screen (request 1006), the stickers and
 * the texts. A chosen music track plays while the preview plays.
 */
abstract class BaseHomeVideoMaker<VB : ViewDataBinding> : BaseActivity<VB>() {
    /**
     * Set by setupTimelineTool to the open tool; null until one is opened.
     */
    var currentTool: ToolMode? = null
    /**
     * Null until applyMusic runs; onPlaybackStarted starts the music only when a track is set.
     */
    var currentMusic: MusicReturnEntity? = null
    var musicPlayer: AudioPlayer? = null
    /**
     * Assigned a fresh manager each time a tool panel opens; reading it before any tool is opened
     * throws.
     */
    lateinit var mLayoutManager: TimelineLayoutManager
    /**
     * Both adapters live as long as the activity, so items added under one tool stay when the
     * panel is rebuilt or another tool is opened.
     */
    val stickerAdapter = AddedItemAdapter(StickerActionCallback(this))
    val textAdapter = AddedItemAdapter(TextStickerActionCallback(this))

    /**
     * Positions and durations are in milliseconds: updateProgress divides them by 1000, and new
     * items are capped at getTotalDuration.
     */
    abstract fun getTotalDuration(): Int
    abstract fun getSelectedVideoPaths(): ArrayList<String>
    abstract fun getCurrentPosition(): Int
    abstract fun isAutoScrollEnabled(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun setVolume(value: Float)
    abstract fun onExportRequested()
    abstract fun onPauseRequested()
    abstract fun onPlayRequested()
    abstract fun onSeekRequested(position: Int)

    override fun getLayoutId() = R.layout.activity_edit_video

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first: the base inflates the layout and sets it as content, so the views
        // looked up below exist.
        super.onCreate(savedInstanceState)
        requireViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        val tabs = requireViewById<TabLayout>(R.id.tabLayoutVideo)
        // Tab 0 gets no listener here, and a missing tab is skipped by the safe calls.
        tabs.getTabAt(1)?.view?.setOnClickListener { openMusic() }
        tabs.getTabAt(2)?.view?.setOnClickListener { setupStickerTools() }
        tabs.getTabAt(3)?.view?.setOnClickListener { setupTextTools() }
    }

    fun setRightIcons(icon: Int, onClick: () -> Unit) {
        val button = requireViewById<ImageView>(R.id.ivRight)
        button.setImageResource(icon)
        button.visibility = View.VISIBLE
        button.setOnClickListener { onClick() }
    }

    /**
     * Empties the container before adding, so only one tool panel shows; null just clears it.
     */
    fun setToolContent(content: View?) {
        val container = requireViewById<FrameLayout>(R.id.contentContainer)
        container.removeAllViews()
        if (content != null) container.addView(content)
    }

    /** Moves the timeline and the time label to position (ms) and shows what is on screen then. */
    fun updateProgress(position: Int) {
        requireViewById<TimelineView>(R.id.timelineView).progress = position
        // Whole seconds come from integer division: position 65400 gives 65, and a total of 120000
        // gives 120.
        requireViewById<TextView>(R.id.tvTime).text = TimeFormatter.convertSecondsToTime(position / 1000) +
            " / " + TimeFormatter.convertSecondsToTime(getTotalDuration() / 1000)
        // Refreshing the overlay here keeps the shown items in step with each progress change.
        updateStickerPreview(this)
    }

    fun onPlaybackStarted() {
        if (currentMusic != null) (musicPlayer as AudioPlayerImpl?)?.play()
    }

    fun onPlaybackPaused() {
        musicPlayer?.pause()
    }

    /** Plays music's window in a loop with the preview, from the app's Kodein container's player. */
    fun applyMusic(music: MusicReturnEntity) {
        currentMusic = music
        // The player is fetched from the container once and reused for later tracks.
        val player = musicPlayer ?: GlobalApp.instance.kodein.direct.instance<AudioPlayer>().also { musicPlayer = it }
        player.prepareClip(music.audioFilePath, music.startOffset, music.length)
        // When the preview is paused, the clip is held paused until onPlaybackStarted calls play.
        if (!isPlaying()) player.pause()
    }

    fun openMusic() {
        onPauseRequested()
        val bundle = Bundle().apply { putSerializable("CurrentMusic", currentMusic) }
        // The current track, null if none, travels as "CurrentMusic" in a Bundle under the extra
        // "bundle". 1006 is the request code of this result.
        startActivityForResult(Intent(this, ListMusicActivity::class.java).putExtra("bundle", bundle), 1006)
    }

    private fun setupTimelineTool(mode: ToolMode, adapter: AddedItemAdapter, chooser: View) {
        currentTool = mode
        // Each panel gets a new layout manager, because a RecyclerView's manager cannot be
        // attached to a second list.
        mLayoutManager = TimelineLayoutManager(this)
        val list = RecyclerView(this)
        list.layoutManager = mLayoutManager
        list.adapter = adapter
        val panel = LinearLayout(this)
        panel.orientation = LinearLayout.VERTICAL
        // The list is 120 dp tall; at a density of 2.75 that is 330 px.
        panel.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (resources.displayMetrics.density * 120).toInt()))
        panel.addView(chooser)
        setToolContent(panel)
    }

    /** A picked sticker shows from the current time for up to 3 s. */
    fun setupStickerTools() {
        val chooser = LayoutChooseSticker(this)
        chooser.callback = listeners.StickerCallback { id ->
            val start = getCurrentPosition()
            stickerAdapter.add(StickerAddedModel(BitmapFactory.decodeResource(resources, id.toInt()), true, start,
                minOf(start + 3000, getTotalDuration()), getTotalDuration(), View.generateViewId()))
            updateStickerPreview(this)
        }
        setupTimelineTool(ToolMode.STICKER, stickerAdapter, chooser)
    }

    /** A typed text shows from the current time for up to 3 s. */
    fun setupTextTools() {
        val row = LinearLayout(this)
        val input = EditText(this)
        input.setHint(R.string.type_text)
        val add = Button(this)
        add.setText(R.string.add)
        add.setOnClickListener {
            // Blank input, such as only spaces, adds nothing.
            if (input.text.isNotBlank()) {
                val start = getCurrentPosition()
                textAdapter.add(TextStickerAddedModel(input.text.toString(), true, start,
                    minOf(start + 3000, getTotalDuration()), getTotalDuration(), View.generateViewId()))
                input.setText("")
                updateStickerPreview(this)
            }
        }
        row.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(add)
        setupTimelineTool(ToolMode.TEXT, textAdapter, row)
    }

    fun selectTextSticker(text: TextStickerAddedModel, editing: Boolean) {
        textAdapter.selectedItem = text
        text.isEditing = editing
        // Every row rebinds, so the previously selected row is redrawn too.
        textAdapter.notifyDataSetChanged()
        updateStickerPreview(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player if a track was ever applied.
        musicPlayer?.release()
    }

    companion object {
        /** Puts over the preview the stickers and texts whose time span holds the current position. */
        @JvmStatic
        fun updateStickerPreview(activity: BaseHomeVideoMaker<*>) {
            val overlay = activity.requireViewById<FrameLayout>(R.id.overlayContainer)
            // The overlay is rebuilt from scratch on each call, so items whose span has passed
            // disappear.
            overlay.removeAllViews()
            val position = activity.getCurrentPosition()
            for (item in activity.stickerAdapter.items) {
                val sticker = item as StickerAddedModel
                // Both ends count: with a span of 2000..5000, the sticker shows at 2000 and at
                // 5000.
                if (position in sticker.startTime..sticker.endTime) {
                    overlay.addView(ImageView(activity).apply { setImageBitmap(sticker.bm) }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                }
            }
            for (item in activity.textAdapter.items) {
                val text = item as TextStickerAddedModel
                if (position in text.startTimeMilSec..text.endTimeMilSec) {
                    overlay.addView(TextView(activity).apply { this.text = text.text; setTextColor(Color.WHITE) }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                }
            }
        }

        @JvmStatic
        fun selectSticker(activity: BaseHomeVideoMaker<*>, sticker: StickerAddedModel, editing: Boolean) {
            // Same steps as selectTextSticker, applied to the sticker adapter.
            activity.stickerAdapter.selectedItem = sticker
            sticker.isEditing = editing
            activity.stickerAdapter.notifyDataSetChanged()
            updateStickerPreview(activity)
        }
    }
}
