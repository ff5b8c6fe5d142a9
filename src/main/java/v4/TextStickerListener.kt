package v4

import com.ralrito.videomaker.ui.component.template.TemplateActivity
import com.ralrito.videomaker.widget.text.StickerViewCustom
import com.ralrito.videomaker.widget.text.Sticker
import com.ralrito.videomaker.widget.text.StickerState
import com.ralrito.videomaker.widget.text.TextSticker
import w4.StickerEditDialog

/**
 * The template's stickers as the editor hears of them: a tapped text becomes the chosen one (the
 * text editor opens on it); the words typed in the edit dialog become the chosen text's.
 */
class TextStickerListener(private val activity: TemplateActivity) : StickerViewCustom.OnStickerListener, StickerEditDialog.Listener {
    override fun onStickerClicked(sticker: Sticker?) {
        activity.currentSticker = sticker
        if (sticker is TextSticker) {
            activity.stickerState = sticker.state
            TemplateActivity.syncStickerState(activity)
            activity.mainHandler.post(activity.stickerListener)
        }
    }

    override fun onStickerStateChanged(state: StickerState) {
        val sticker = activity.currentSticker as? TextSticker ?: return
        sticker.state = state
        activity.stickerState = state
        activity.binding.stickerView.invalidate()
    }
}
