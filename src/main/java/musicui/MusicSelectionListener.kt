package musicui

import android.view.View
import com.ralrito.videomaker.ui.component.select_music.ListMusicActivity

/** The music list's buttons (id 0: back, no track chosen). */
class MusicSelectionListener(private val activity: ListMusicActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (id == 0) activity.finish()
    }
}
