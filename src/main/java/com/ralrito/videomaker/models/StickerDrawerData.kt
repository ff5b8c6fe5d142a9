/*
 * Links a sticker drawer to start and end offsets and an optional path.
 */
package com.ralrito.videomaker.models

import drawer.StickerDrawer

class StickerDrawerData(
     val startOffset: Int,
     val endOffset: Int,
     val stickerDrawer: StickerDrawer,
     val path: String = ""
)
