package music

import android.app.Activity
import android.content.Intent
import com.ralrito.videomaker.models.MusicModel
import com.ralrito.videomaker.models.MusicReturnEntity
import com.ralrito.videomaker.ui.component.select_music.ListMusicActivity

/** The music list's row actions: play or pause a track's window, or choose it. */
class MusicSelectionCallback(val activity: ListMusicActivity) {
    /** Plays music's window in a loop, or pauses it if it is the one playing. */
    fun onPlay(music: MusicModel) {
        val adapter = activity.adapter
        val current = adapter.currentMusic
        if (current === music && music.isPlaying) {
            activity.musicPlayer.pause()
            music.isPlaying = false
        } else {
            current?.isPlaying = false
            adapter.currentMusic = music
            music.isPlaying = true
            activity.musicPlayer.prepareClip(music.path, music.startOffset, music.length.toInt())
        }
        adapter.notifyDataSetChanged()
    }

    /** The track and its window go back to the screen that opened the list (extra CurrentMusic). */
    fun onChoose(music: MusicModel) {
        val chosen = MusicReturnEntity(music.path, music.name, music.startOffset, music.length.toInt())
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("CurrentMusic", chosen))
        activity.finish()
    }
}
