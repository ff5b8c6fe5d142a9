package editing

import android.view.View
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The editor's buttons (id 0: the preview toggles play and pause, 1: effect tab, 2: close the tool). */
class ActivityClickListener(private val activity: EditVideoHomeActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> if (activity.isPlaying()) activity.onPauseRequested() else activity.onPlayRequested()
            1 -> {
                activity.currentTool = tools.ToolMode.EFFECT
                activity.setupEffectTools()
            }
            2 -> {
                activity.currentTool = null
                activity.setToolContent(null)
            }
        }
    }
}
