/*
 * Records one stroke as a path, closes it on lift, and on the next draw fills it once onto the
 * layer's canvas before resetting. Later draws therefore add nothing. Until the lift, only the
 * dashed outline is previewed.
 */
package com.renrelin.pen

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.renrelin.pen.core.BasePen
import com.renrelin.pen.core.MotionElement

/**
 * Lasso: the finger draws an outline; when it lifts, the closed area is filled onto the layer, or,
 * with [erase], cleared from it.
 */
class PenLasso(paintId: Int, private val erase: Boolean) : BasePen(paintId) {
    private val path = Path()
    private var closed = false
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Set on BasePen.style rather than on the paint, because freshPen copies it onto the paint
        // before every draw.
        style = Paint.Style.FILL
        // CLEAR makes the filled area transparent instead of coloured.
        if (erase) mPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDown(point: MotionElement) {
        path.reset()
        path.moveTo(point.x, point.y)
        closed = false
    }

    override fun onMove(point: MotionElement) {
        path.lineTo(point.x, point.y)
    }

    override fun onUp(point: MotionElement) {
        path.lineTo(point.x, point.y)
        path.close()
        closed = true
    }

    override fun onDraw(canvas: Canvas) {
        // The edit view draws after every event, so each draw before the lift returns here.
        if (!closed) return
        canvas.drawPath(path, mPaint!!)
        path.reset()
        closed = false
    }

    override fun onPreview(canvas: Canvas) {
        outline.color = color
        canvas.drawPath(path, outline)
    }
}
