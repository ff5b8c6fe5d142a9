package editing

import android.os.CountDownTimer
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's clock (id 1): while the preview plays, the timeline follows the playing clip. */
class PlaybackTimer(private val activity: EditVideoHomeActivity, private val id: Int) :
    CountDownTimer(Long.MAX_VALUE, 100) {
    override fun onTick(millisUntilFinished: Long) {
        val player = activity.exoPlayer ?: return
        if (!activity.isPlaying()) return
        activity.currentPosition = activity.currentOffset + player.currentPosition
        activity.updateProgress(activity.getCurrentPosition())
    }

    override fun onFinish() {}
}
