/*
 * Serializable record of a sticker file path with its start and end offsets.
 */
package com.ralrito.videomaker.models

import java.io.Serializable

data class StickerForRenderEntity(
    val stickerPath: String,
    val startOffset: Int,
    val endOffset: Int
): Serializable
