/*
 * Holds a text sticker's text, editing flag, millisecond timing and view id.
 */
package com.ralrito.videomaker.models

class TextStickerAddedModel(
    var text: String,
    var isEditing: Boolean,
    var startTimeMilSec: Int,
    var endTimeMilSec: Int,
    var totalTimeMilSec: Int,
    val viewId: Int
)
