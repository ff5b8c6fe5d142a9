package editing

import com.google.android.exoplayer2.Player
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's player: at the end of a clip the next one plays; after the last the preview stops at the start. */
class PlayerStateListener(private val activity: EditVideoHomeActivity) : Player.EventListener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) activity.isReady = true
        if (state != Player.STATE_ENDED) return
        val next = activity.currentIndex + 1
        if (next < activity.slideEntities.size) {
            activity.currentIndex = next
            activity.loadVideo(activity.slideEntities[next].path, activity.slideEntities[next].gsEffectType, true)
        } else {
            activity.pausePlayback()
            activity.resetPlayback()
            activity.updateProgress(0)
        }
    }
}
