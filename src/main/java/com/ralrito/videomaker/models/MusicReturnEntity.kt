package com.ralrito.videomaker.models

import java.io.Serializable

/** A chosen music track and the window of it to play: from startOffset, length ms long. */
data class MusicReturnEntity(
    val audioFilePath: String,
    val name: String,
    val startOffset: Int,
    val length: Int
) : Serializable
