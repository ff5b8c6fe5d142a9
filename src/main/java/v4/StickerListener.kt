package v4

import android.view.View
import com.ralrito.videomaker.ui.component.template.TemplateActivity

/** The editor's sticker step (id 0), posted when a text is chosen: the text editor shows. */
class StickerListener(private val activity: TemplateActivity, private val id: Int) : Runnable {
    override fun run() {
        if (id == 0) activity.binding.layoutTextEditor.root.visibility = View.VISIBLE
    }
}
