package editing

import android.content.Intent
import com.ralrito.videomaker.models.MusicReturnEntity
import com.ralrito.videomaker.ui.component.edit_video.EditVideoHomeActivity

/** The music screen's answer (request 1006): its track and window become the editor's music. */
class ActivityResultTask(private val data: Intent, private val activity: EditVideoHomeActivity) : Runnable {
    override fun run() {
        val music = data.getSerializableExtra("CurrentMusic") as? MusicReturnEntity ?: return
        activity.runOnUiThread { activity.applyMusic(music) }
    }
}
