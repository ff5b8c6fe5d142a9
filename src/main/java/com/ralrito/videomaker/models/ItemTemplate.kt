package com.ralrito.videomaker.models

import androidx.annotation.Keep

/**
 * One item of a template (TemplateDetail.items), placed in the template's own pixels: the photo's
 * place (type "image") or a text (type "text": its text, size, colour "#RRGGBB" and font file).
 */
@Keep
data class ItemTemplate(
    var type: String,
    var x: Float,
    var y: Float,
    var width: Float = 0f,
    var height: Float = 0f,
    var text: String = "",
    var textSize: Float = 0f,
    var textColor: String = "#FFFFFF",
    var font: String = ""
)
