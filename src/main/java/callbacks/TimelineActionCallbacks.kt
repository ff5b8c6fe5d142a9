package callbacks

import com.ralrito.videomaker.ui.bases.BaseHomeVideoMaker

/** The editor that a list of added stickers belongs to. */
class StickerActionCallback(val activity: BaseHomeVideoMaker<*>)

/** The editor that a list of added texts belongs to. */
class TextStickerActionCallback(val activity: BaseHomeVideoMaker<*>)
