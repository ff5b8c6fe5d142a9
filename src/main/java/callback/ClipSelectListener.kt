package callback

import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's clip list (id 7): a tapped clip is played from its start. */
class ClipSelectListener(private val activity: EditVideoHomeActivity, private val id: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (id != 7) return
        activity.currentIndex = position
        activity.recalculateOffset()
        EditVideoHomeActivity.seekToPosition(activity, activity.currentOffset)
    }
}
