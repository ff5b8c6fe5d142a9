package v4

import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.TextSticker

/**
 * The text editor's lists (id: which one). 0: the tapped font becomes the chosen text's font;
 * 1: the tapped colour's position is kept.
 */
class TemplateCallback(private val activity: TemplateActivity, private val id: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (id) {
            0 -> {
                activity.fontIndex = position
                val font = activity.fontAdapter?.fonts?.get(position) ?: return
                val state = (activity.currentSticker as? TextSticker)?.state ?: return
                state.fontName = font.fontName
                state.fontPath = font.fontPath
                activity.binding.stickerView.invalidate()
            }
            1 -> activity.colorIndex = position
        }
    }
}
