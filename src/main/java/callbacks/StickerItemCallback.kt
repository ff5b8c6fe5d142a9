package callbacks

import com.ralrito.videomaker.ui.component.customview.LayoutChooseSticker

/** The sticker grid's taps (id 1: a sticker): handed to the grid's callback. */
class StickerItemCallback(private val layout: LayoutChooseSticker, private val id: Int) : (String) -> Unit {
    override fun invoke(sticker: String) {
        if (id == 1) layout.callback?.onStickerSelected(sticker)
    }
}
