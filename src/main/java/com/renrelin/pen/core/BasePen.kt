package com.renrelin.pen.core

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A pen of the edit view: it takes the touch samples of one stroke (down, moves, up) and draws
 * what they make onto the layer's canvas.
 */
abstract class BasePen(val id: Int) {
    var mPaint: Paint? = null
    var color: Int = Color.BLACK
    var alpha: Int = 255
    var size: Int = 40
    var style: Paint.Style = Paint.Style.STROKE
    var isAlphaEnabled = true

    /** Puts the pen's settings on its paint; called before each draw. */
    open fun freshPen() {
        mPaint?.let {
            it.color = color
            if (isAlphaEnabled) it.alpha = alpha
            it.style = style
            it.strokeWidth = size.toFloat()
        }
    }

    abstract fun onDown(point: MotionElement)
    abstract fun onMove(point: MotionElement)
    abstract fun onUp(point: MotionElement)

    /** Draws onto the layer what the samples so far have added. */
    abstract fun onDraw(canvas: Canvas)

    /** Draws a guide of the stroke in progress over the view, not onto the layer. */
    open fun onPreview(canvas: Canvas) {}

    fun draw(canvas: Canvas) {
        freshPen()
        onDraw(canvas)
    }
}
