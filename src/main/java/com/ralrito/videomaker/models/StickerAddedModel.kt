package com.ralrito.videomaker.models

import android.graphics.Bitmap

import java.io.Serializable

/**
 * Nothing here keeps startTime, endTime and maxTime in any order.
 */
class StickerAddedModel(
    val bm: Bitmap,
    var isEditing: Boolean,
    var startTime: Int,
    var endTime: Int,
    var maxTime: Int,
    val idSticker: Int
) : Serializable
