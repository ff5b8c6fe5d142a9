package com.ralrito.videomaker.widget.text

import android.graphics.Color
import android.text.Layout

/**
 * How a text sticker looks: its text, font (name and asset file under fonts/), size in template
 * pixels, colours (text, border, label behind it, shadow), text opacity in percent, and layout.
 * The border and the label start transparent: choosing a colour for them shows them.
 */
class StickerState {
    var text = ""
    var fontName = ""
    var fontPath = ""
    var textSize = 40f
    var textColor = Color.WHITE
    var alignment = Layout.Alignment.ALIGN_CENTER
    var letterSpacing = 0f
    var lineSpacing = 0f
    var shadowRadius = 0f
    var shadowDx = 0f
    var shadowDy = 0f
    var strokeWidth = 4f
    var shadowColor = Color.TRANSPARENT
    var opacity = 100
    var strokeColor = Color.TRANSPARENT
    var backgroundColor = Color.TRANSPARENT
    var isBold = false
}
