package editing

import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's work on resume, run off the main thread (id 0: replay from the start, 1: show the current time again). */
class ResumeTask(private val activity: EditVideoHomeActivity, private val id: Int) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            if (id == 0) {
                activity.resetPlayback()
                activity.startPlayback()
            } else {
                activity.updateProgress(activity.getCurrentPosition())
            }
        }
    }
}
