package com.ralrito.videomaker.widget.text

import android.graphics.Canvas

/** Something drawn on the template at (x, y), in the template's pixels; it can be picked and moved. */
abstract class Sticker {
    var isSelected = false
    var x = 0f
    var y = 0f

    abstract val width: Float
    abstract val height: Float

    abstract fun draw(canvas: Canvas)

    fun contains(px: Float, py: Float) = px >= x && px <= x + width && py >= y && py <= y + height
}
