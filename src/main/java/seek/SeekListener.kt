package seek

import android.widget.SeekBar
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's timeline (id 1): the preview pauses while the user drags and follows the drag. */
class SeekListener(private val activity: EditVideoHomeActivity, private val id: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) activity.onSeekRequested(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.onPauseRequested()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
