package o3

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.TextSticker
import w4.TextMode

/**
 * The colour chosen in the text editor (id 10) goes to the chosen text: to its words, its label or
 * its border, as the editor's mode says; the label and the border keep their opacity.
 */
class ColorPickerCallback(private val activity: TemplateActivity, private val id: Int) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val state = (activity.currentSticker as? TextSticker)?.state ?: return
        when (activity.textMode) {
            TextMode.TEXT -> {
                activity.textColor = color
                state.textColor = color
            }
            TextMode.LABEL -> state.backgroundColor = ColorUtils.setAlphaComponent(color, Color.alpha(color) * activity.backgroundAlpha / 100)
            TextMode.BORDER -> {
                activity.strokeColor = color
                state.strokeColor = ColorUtils.setAlphaComponent(color, Color.alpha(color) * activity.strokeAlpha / 100)
            }
        }
        activity.binding.stickerView.invalidate()
    }
}
