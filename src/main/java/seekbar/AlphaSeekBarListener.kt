package seekbar

import android.widget.SeekBar
import androidx.core.graphics.ColorUtils
import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.TextSticker
import w4.TextMode

/**
 * The text editor's opacity bar (id 2, 0 to 100 %): sets the opacity of the chosen text's words,
 * label or border, as the editor's mode says.
 */
class AlphaSeekBarListener(private val activity: TemplateActivity, private val id: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val state = (activity.currentSticker as? TextSticker)?.state ?: return
        when (activity.textMode) {
            TextMode.TEXT -> {
                activity.textAlpha = progress
                state.opacity = progress
            }
            TextMode.LABEL -> {
                activity.backgroundAlpha = progress
                state.backgroundColor = ColorUtils.setAlphaComponent(state.backgroundColor, progress * 255 / 100)
            }
            TextMode.BORDER -> {
                activity.strokeAlpha = progress
                state.strokeColor = ColorUtils.setAlphaComponent(state.strokeColor, progress * 255 / 100)
            }
        }
        activity.binding.stickerView.invalidate()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
