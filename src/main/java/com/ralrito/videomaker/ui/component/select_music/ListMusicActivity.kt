/*
 * Lists music for selection, with playback through an audio player bound by Kodein and a view
 * model supplied by Hilt. setupViews reads any previously chosen track from the intent bundle and
 * attaches the adapter. It then observes the repository's LiveData and refills a local list on
 * each emission. A load task runs on the io scheduler, and its result goes to MusicLoadCallback on
 * the main thread, which holds the repository. Playback stops at pause, and the player is released
 * at destroy.
 */
package com.ralrito.videomaker.ui.component.select_music

import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrito.videomaker.R
import com.ralrito.videomaker.models.MusicModel
import com.ralrito.videomaker.models.MusicReturnEntity
import com.ralrito.videomaker.player2.AudioPlayer
import com.ralrito.videomaker.player2.AudioPlayerImpl
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import music.MusicLoadCallback
import music.MusicLoadTask
import music.MusicRepository
import music.MusicSelectionCallback
import musicui.MusicSelectionListener
import extensions.ViewClickHelper
import adapters.MusicAdapter
import databinding.ActivityListMusicBinding

@AndroidEntryPoint
class ListMusicActivity : Hilt_ListMusicActivity<ActivityListMusicBinding>(),
    KodeinAware {
    override val kodein by closestKodein()

    val mAudioPlayer: AudioPlayer by instance()
    /**
     * The cast exposes timer and exoPlayer; it throws ClassCastException if Kodein binds some
     * other AudioPlayer.
     */
    val musicPlayer get() = mAudioPlayer as AudioPlayerImpl
    private val viewModel: ListMusicViewModel by viewModels()

    private var selectedMusic: MusicReturnEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_music
    }

    private var autoPlayEnabled = true

    /**
     * The adapter is created with the activity, before setupViews attaches it.
     */
    val adapter = MusicAdapter(MusicSelectionCallback(this))
    /**
     * The adapter always receives this same list instance, cleared and refilled on each emission.
     */
    private val musicList = ArrayList<MusicModel>()

    override fun onDestroy() {
        super.onDestroy()
        musicPlayer.timer?.cancel()
        // After release the ExoPlayer cannot play again, so this must stay in onDestroy.
        musicPlayer.exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // This pauses without releasing, so playback can continue after the activity resumes.
        musicPlayer.exoPlayer.playWhenReady = false
        // Only when a track is current is its flag cleared, and the whole list redrawn so its row
        // no longer shows as playing.
        adapter.currentMusic?.let {
            it.isPlaying = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupViews() {
        with(getBinding()) {
            layoutToolbar.icBack.setColorFilter(Color.BLACK)
            layoutToolbar.tvTitle.setTextColor(Color.BLACK)
            layoutToolbar.clToolbar.setBackgroundColor(Color.WHITE)
            layoutToolbar.tvTitle.text = getString(R.string.txt_select_music)

            val bundle = intent.getBundleExtra("bundle")
            // A missing bundle or key leaves selectedMusic null; a value of another type fails the
            // cast.
            bundle?.getSerializable("CurrentMusic")?.let {
                selectedMusic = it as MusicReturnEntity
            }

            rvMusic.adapter = adapter
            rvMusic.layoutManager = LinearLayoutManager(
                this@ListMusicActivity,
                LinearLayoutManager.VERTICAL,
                false
            )

            (viewModel.musicRepository as MusicRepository).items.observe(
                this@ListMusicActivity,
                Observer { items ->
                    musicList.clear()
                    musicList.addAll(items)
                    adapter.setData(musicList)
                })

            val repository = viewModel.musicRepository as MusicRepository
            val musicModels = ArrayList<MusicModel>()
            // The task gets a fresh empty list; subscribeOn and observeOn keep the load off the
            // main thread and deliver the result on it.
            Observable.create(MusicLoadTask(musicModels, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MusicLoadCallback(repository, 0))

            ViewClickHelper.setOnClick(layoutToolbar.icBack, MusicSelectionListener(this@ListMusicActivity, 0))
        }
    }
}
