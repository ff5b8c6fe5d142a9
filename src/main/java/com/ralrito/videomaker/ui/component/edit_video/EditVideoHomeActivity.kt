/*
 * Plays a list of picked video clips as one timeline and lets each clip get its own effect. One
 * clip at a time is shown through an ExoPlayer drawn by a GPUPlayerView with a GL filter.
 * initViews reads the paths, sums their durations and builds one slide entity per clip. It then
 * loads clip 0 and leaves it paused. Timeline positions turn into a clip plus a local time:
 * seekToPosition finds the clip, loadVideo prepares it, and recalculateOffset sums the durations
 * before it. These share currentIndex, currentOffset, currentPosition and exoPlayer. Export first
 * checks that free space exceeds twice the total size of the source files.
 */
package com.ralrito.videomaker.ui.component.edit_video

import adapter.EffectAdapter
import ads.AdManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ClipSelectListener
import com.daasuu.gpuv.player.GPUPlayerView
import com.ralrito.videomaker.util.DisplayUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.tabs.TabLayout
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.VideoInSlideEntity
import com.ralrito.videomaker.ui.bases.BaseHomeVideoMaker
import databinding.ActivityEditVideoBinding
import databinding.LayoutChangeEffectToolsBinding
import dialog.DialogCallback
import editing.ActivityClickListener
import editing.ActivityResultTask
import editing.ExportAction
import editing.PlaybackTimer
import editing.PlayerStateListener
import editing.ResumeTask
import effect.EffectType
import export.ExportDialog
import filter.BlackWhiteFilter
import filter.ContrastFilter
import filter.FilmFilter
import filter.GammaFilter
import filter.InvertFilter
import filter.ShadowFilter
import filter.SoftFilter
import filter.ToneFilter
import glfilter.AdjustmentFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import glfilter.HefeFilter
import glfilter.SierraFilter
import image.ToastHelper
import java.io.File
import logging.Logger as DebugLog
import media.VideoUtils
import seek.SeekListener
import shader.FlowerFilter
import storage.StorageUtils
import tools.ToolMode

class EditVideoHomeActivity : BaseHomeVideoMaker<ActivityEditVideoBinding>() {

    /**
     * Clip paths in timeline order; replaced by the intent extra when that extra is present.
     */
    private val selectedVideoPaths = ArrayList<String>()
    /**
     * Index of the loaded clip, used the same way in selectedVideoPaths and slideEntities.
     */
    var currentIndex = DEFAULT_INDEX
    /**
     * Timeline time at which the current clip starts, written by recalculateOffset.
     */
    var currentOffset = DEFAULT_INDEX
    /**
     * Sum of VideoUtils.videoDuration over all clips, built up once in initViews and used as the
     * timeline maximum.
     */
    private var totalDuration = DEFAULT_INDEX
    /**
     * Timeline position, not a position inside the current clip; seekToPosition stores it.
     */
    internal var currentPosition = DEFAULT_INDEX.toLong()
    /**
     * Null before the first loadVideo and after onDestroy; startPlayback treats null as the cue to
     * seek to the start.
     */
    var exoPlayer: SimpleExoPlayer? = null
    lateinit var mGPUPlayerView: GPUPlayerView
    lateinit var tabLayoutPhoto: TabLayout
    lateinit var tabLayoutVideo: TabLayout

    lateinit var tabEffectVideo: View

    var countDownTimer: CountDownTimer? = null
    /**
     * When set at resume time, one ResumeTask(this, 0) thread runs and the flag is cleared.
     */
    var needsReplay = false
    var isReady = false
    private var volume = 1f
    val effectAdapter = EffectAdapter(1)
    val effectTypeAdapter = EffectAdapter(4)
    /**
     * Parallel to selectedVideoPaths: one entry per path, same order, holding that clip's effect
     * type.
     */
    val slideEntities = ArrayList<VideoInSlideEntity>()
    var autoPlay = true

    override fun getTotalDuration() = totalDuration
    override fun getSelectedVideoPaths() = selectedVideoPaths
    override fun getCurrentPosition() = currentPosition.toInt()

    override fun isAutoScrollEnabled() = false

    /**
     * Reports the requested play state, so it is false whenever no player exists.
     */
    override fun isPlaying(): Boolean {
        return exoPlayer?.playWhenReady ?: false
    }

    /**
     * Stored even when no player exists yet; the player volume is set only if one is present.
     */
    override fun setVolume(value: Float) {
        volume = value
        exoPlayer?.volume = value
    }

    override fun onExportRequested() {
        checkFreeSpaceAndExport()
    }

    override fun onPauseRequested() {
        pausePlayback()
    }

    override fun onPlayRequested() {
        startPlayback()
    }

    override fun onSeekRequested(position: Int) {
        seekToPosition(this, position)
    }

    override fun setupListeners() {
        setRightIcons(R.drawable.ic_baseline_save_as_48,
            { checkFreeSpaceAndExport() })
        binding.timelineView.setOnChangeListener(SeekListener(this, 1))
        binding.videoOverlay.setOnClickListener(ActivityClickListener(this, 0))
        tabEffectVideo.setOnClickListener(ActivityClickListener(this, 1))
        effectAdapter.listener = ClipSelectListener(this, 7)
        effectTypeAdapter.listener = ExportAction(this, 1)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(getString(R.string.edit_video_txt))
        binding.toolbar.ivBack.setColorFilter(Color.BLACK)
        binding.toolbar.tvTitle.setTextColor(Color.BLACK)
        binding.toolbar.layoutToolbar.setBackgroundColor(Color.WHITE)
        tabLayoutPhoto = requireViewById(R.id.tabLayoutPhoto)
        tabLayoutVideo = requireViewById(R.id.tabLayoutVideo)
        tabLayoutPhoto.setTabTextColors(
            resources.getColor(R.color.bg_seekbar),
            resources.getColor(R.color.color_crop)
        )
        tabLayoutVideo.setTabTextColors(
            resources.getColor(R.color.bg_seekbar),
            resources.getColor(R.color.color_crop)
        )
        tabLayoutPhoto.visibility = View.GONE
        tabLayoutVideo.visibility = View.VISIBLE
        // The tab layout's first child holds the tab views, and its first child is used as the
        // effect tab.
        val tabStrip: ViewGroup = tabLayoutVideo.getChildAt(DEFAULT_INDEX) as ViewGroup
        tabEffectVideo = tabStrip.getChildAt(DEFAULT_INDEX)
        // If the extra is missing, the list keeps its earlier contents, so the loop below may run
        // on nothing.
        val pickedPaths = intent.getStringArrayListExtra("Video picked list")

        selectedVideoPaths.apply {
            if (pickedPaths != null) {
                clear()
                addAll(pickedPaths)
            }
            // Each path adds its duration to the total and gets an entity with a fresh view id and
            // EffectType.NONE.
            forEach { path ->
                totalDuration += VideoUtils.videoDuration(path)
                slideEntities.add(
                    VideoInSlideEntity(
                        path,
                        View.generateViewId(), EffectType.NONE
                    )
                )
            }
        }
        binding.timelineView.setMaxDuration(totalDuration)
        // startPlayback finds no player and seeks to 0, which loads clip 0. resetPlayback then
        // reloads clip 0 from index zero, and pausePlayback leaves it paused with the play icon
        // shown.
        startPlayback()
        resetPlayback()
        pausePlayback()
        currentTool = ToolMode.EFFECT
        setupEffectTools()
        // onResume cancels and restarts this same timer.
        countDownTimer = PlaybackTimer(this, 1).start()
        AdManager.setUp(this)
    }

    /**
     * The first call creates the view and player and applies playWhenReady. Later calls reuse
     * them, so the flag only matters the first time. Every call swaps the filter, resizes the view
     * and prepares a new source for path.
     */
    fun loadVideo(path: String, type: EffectType, playWhenReady: Boolean) {
        // The offset comes from currentIndex, so callers must set the index before calling.
        recalculateOffset()
        if (exoPlayer == null) {
            mGPUPlayerView = GPUPlayerView(this, null)
            // Cleared so the container never holds more than one player view.
            binding.playerContainer.removeAllViews()
            // The real size is set below.
            binding.playerContainer.addView(mGPUPlayerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val player = SimpleExoPlayer.Builder(this).build()
            exoPlayer = player
            mGPUPlayerView.setSimpleExoPlayer(player)
            exoPlayer?.playWhenReady = playWhenReady
            exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
            exoPlayer?.addListener(PlayerStateListener(this))
        }
        val videoSize: Size = VideoUtils.videoSize(path)
        val screenWidth = (DisplayUtils.screenWidth(this) * DisplayUtils.widthRatio()).toInt()
        // Used as an expression, so this when must name every EffectType. AdjustmentFilter serves
        // SHARPEN (0), BRIGHT (1), GRAY (3) and, with its default, BLUR; ToneFilter serves COOL
        // (0) and HUE (1).
        mGPUPlayerView.setGlFilter(
            when (type) {
                EffectType.NONE -> GlFilter()
                EffectType.FILM -> FilmFilter()
                EffectType.HUE -> ToneFilter(1)
                EffectType.SHADOW -> ShadowFilter()
                EffectType.SOFT -> SoftFilter()
                EffectType.SIERRA -> SierraFilter()
                EffectType.SHARPEN -> AdjustmentFilter(0)
                EffectType.GAMA -> GammaFilter()
                EffectType.BLACK_WHITE -> BlackWhiteFilter()
                EffectType.FLOWER -> FlowerFilter()
                EffectType.BLUR -> AdjustmentFilter()
                EffectType.GRAY -> AdjustmentFilter(3)
                EffectType.HEFE -> HefeFilter()
                EffectType.INVERT -> InvertFilter()
                EffectType.COOL -> ToneFilter(0)
                EffectType.CONTRACT -> ContrastFilter()
                EffectType.BRIGHT -> AdjustmentFilter(1)
            }
        )

        // Fit the player view to the screen width, keeping the video's aspect ratio
        if (videoSize.width >= videoSize.height) {
            mGPUPlayerView.layoutParams.width = screenWidth
            // Landscape example: screenWidth 1000 and a 1920x1080 video give 1000 x 562, since
            // integer division truncates.
            mGPUPlayerView.layoutParams.height = screenWidth * videoSize.height / videoSize.width
        } else {
            // Portrait example: 1080x1920 with screenWidth 1000 gives 562 x 1000.
            mGPUPlayerView.layoutParams.width = screenWidth * videoSize.width / videoSize.height
            mGPUPlayerView.layoutParams.height = screenWidth
        }
        // A new data source factory and bandwidth meter are built for each load, reading the local
        // file through a file Uri.
        val mediaSource =
            ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    this, "videomaker",
                    DefaultBandwidthMeter.Builder(this).build()
                )
            )
                .createMediaSource(Uri.fromFile(File(path)))
        // Playback starts once the source is ready, if playWhenReady is set.
        exoPlayer?.prepare(mediaSource)
    }

    fun checkFreeSpaceAndExport() {
        // Paused first, so nothing plays while the dialog or the toast is up.
        pausePlayback()
        var totalFileLength = 0L
        selectedVideoPaths.indices.forEach { index ->
            val file = File(selectedVideoPaths[index])
            // Files that no longer exist count as zero bytes.
            if (file.exists()) {
                totalFileLength += file.length()
            }
        }
        // Converts megabytes to bytes. Example: 500 MB free is 524,288,000 bytes. Sources of 300
        // MB need more than 600 MB, so the toast is shown instead of the dialog.
        val currentFreeSpace = StorageUtils.getFreeSpaceMb() * 1024 * 1024
        DebugLog.log("currentFreeSpace = $currentFreeSpace   totalFileLength = $totalFileLength")
        // Export needs room for at least twice the size of the source videos
        if (currentFreeSpace > totalFileLength * 2) {
            ExportDialog(
                this,
                true,
                DialogCallback(ExportAction(this, 0), 1)
            ).show()
        } else {
            ToastHelper.showMessage(
                this@EditVideoHomeActivity,
                getString(R.string.free_space_too_low)
            )
        }
    }

    fun pausePlayback() {
        exoPlayer?.playWhenReady = false
        binding.icPlay.visibility = View.VISIBLE
        onPlaybackPaused()
    }

    /**
     * With no player yet, seekToPosition(0) creates one by loading the clip that holds time 0.
     */
    fun startPlayback() {
        if (exoPlayer == null)
            seekToPosition(this, DEFAULT_INDEX)
        exoPlayer?.playWhenReady = true
        binding.icPlay.visibility = View.GONE
        onPlaybackStarted()
    }

    /**
     * Returns to the start of the timeline. With no slides, only the counters and selections are
     * reset.
     */
    fun resetPlayback() {
        currentOffset = DEFAULT_INDEX
        currentIndex = DEFAULT_INDEX
        currentPosition = DEFAULT_INDEX.toLong()
        effectAdapter.selectPosition(DEFAULT_INDEX)
        syncEffectForCurrentSlide()
        if (slideEntities.isNotEmpty()) {
            loadVideo(
                slideEntities[DEFAULT_INDEX].path,
                slideEntities[DEFAULT_INDEX].gsEffectType,
                true
            )
        }
    }

    /**
     * Index 1 widens the bitmap to w*16/9 and draws the source at x = h*7/18. Index 2 makes it
     * taller, h*16/9, and draws at y = h*7/18. Example: a 900x900 frame with index 1 gives a
     * 1600x900 output with the source at x 350. The rest of the bitmap stays transparent. Any
     * other index returns the source as is.
     */
    fun applyAspectRatio(source: Bitmap, index: Int): Bitmap {
        val w = binding.previewFrame.width
        val h = binding.previewFrame.height
        return when (index) {
            1 -> {
                val output = Bitmap.createBitmap(w * 16 / 9, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                canvas.drawBitmap(source, h * 7f / 18, 0f, null)
                output
            }

            2 -> {
                val output = Bitmap.createBitmap(w, h * 16 / 9, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                canvas.drawBitmap(source, 0f, h * 7f / 18, null)
                output
            }

            else -> source
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1006 -> {
                // Only request 1006 with RESULT_OK and data is handled; the work runs on a new
                // thread.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Thread(
                        ActivityResultTask(data, this)
                    ).start()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Set before the screen finishes, which delivers the result.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        // Nulled so later null checks see that there is no player.
        exoPlayer = null
        binding.contentContainer.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
        // The timer stops while the screen is in the background and restarts in onResume.
        countDownTimer?.cancel()
        // The player view exists only once a clip was loaded.
        if (::mGPUPlayerView.isInitialized) mGPUPlayerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cancelled first, so the timer started in initViews does not tick twice.
        countDownTimer?.cancel()
        countDownTimer?.start()
        if (::mGPUPlayerView.isInitialized) mGPUPlayerView.onResume()
        if (needsReplay) {
            needsReplay = false
            Thread(ResumeTask(this, 0))
                .start()
        }
        // This task runs on every resume, whether or not needsReplay was set.
        Thread(ResumeTask(this, 1))
            .start()
    }

    /**
     * Builds the effect tools panel. The clip list gets the selected paths and the effect list
     * gets its adapter. The clip selection is then restored to currentIndex.
     */
    fun setupEffectTools() {
        val effectToolsBinding =
            LayoutChangeEffectToolsBinding.inflate(LayoutInflater.from(this), null, false)
        setToolContent(effectToolsBinding.root)
        effectToolsBinding.rvVideos.run {
            adapter = effectAdapter
            effectAdapter.setData(selectedVideoPaths)
            layoutManager = LinearLayoutManager(this@EditVideoHomeActivity, RecyclerView.HORIZONTAL, false)
        }
        effectToolsBinding.rvEffects.run {
            adapter = effectTypeAdapter
            layoutManager =
                LinearLayoutManager(this@EditVideoHomeActivity, RecyclerView.HORIZONTAL, false)
        }
        effectToolsBinding.btnDone.setOnClickListener(ActivityClickListener(this, 2))
        effectAdapter.setSelectedPosition(currentIndex)
    }

    fun syncEffectForCurrentSlide() {
        // The bounds check leaves the effect selection unchanged when there are no slides or the
        // index is out of range.
        if (currentIndex < slideEntities.size) {
            val type = slideEntities[currentIndex].gsEffectType
            effectTypeAdapter.setSelectedEffect(type)
        }
    }

    // Start time of the current clip: the summed durations of all clips before it
    fun recalculateOffset() {
        // Example: durations 4000, 6000 and 5000 with currentIndex 2 give 10000. Indexes past the
        // end of the path list add nothing.
        currentOffset = DEFAULT_INDEX
        if (currentIndex == DEFAULT_INDEX) {
            currentOffset = DEFAULT_INDEX
        } else {
            var i = DEFAULT_INDEX
            while (i < currentIndex) {
                if (selectedVideoPaths.isNotEmpty() && selectedVideoPaths.size > i) {
                    currentOffset += VideoUtils.videoDuration(selectedVideoPaths[i])
                }
                i++
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Finds the clip that contains the timeline position, loads it and seeks inside it
        fun seekToPosition(activity: EditVideoHomeActivity, position: Int) {
             var choose = -1
             var timeOffset = 0
             for (path in activity.selectedVideoPaths) {
                 val videoDuration = VideoUtils.videoDuration(path) + timeOffset
                 if (videoDuration > position) {
                     activity.currentIndex = choose + 1
                     val slideEntity = activity.slideEntities[activity.currentIndex]
                     activity.loadVideo(slideEntity.path, slideEntity.gsEffectType, true)
                     activity.exoPlayer?.seekTo((position - timeOffset).toLong())
                     break
                 }
                 choose++
                 timeOffset = videoDuration
             }
             // These updates run whether or not a clip matched.
             activity.syncEffectForCurrentSlide()
             activity.effectAdapter.selectPosition(activity.currentIndex)
             activity.recalculateOffset()
             activity.currentPosition = position.toLong()
             // updateProgress gets the timeline position, not the local time inside the clip.
             activity.updateProgress(position)
        }
    }
}
