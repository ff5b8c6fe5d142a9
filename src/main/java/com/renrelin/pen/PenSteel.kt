/*
 * Stamps a line of ellipses between successive touch points, with position and width interpolated
 * linearly. onDraw drains the queued points in order, stamps from mCurPoint to each through
 * drawSegment and drawLine, then makes that point the new mCurPoint, so each segment starts where
 * the last ended.
 */
package com.renrelin.pen

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.renrelin.pen.bean.ControllerPoint
import com.renrelin.pen.shape.PenBezier

import kotlin.math.hypot

open class PenSteel @JvmOverloads constructor(paintId: Int) : PenBezier(paintId) {

    init {
        mPaint = Paint(Paint.DITHER_FLAG)
        mPaint?.apply {
            isAntiAlias = true // 设置画笔为抗锯齿
            isDither = true
            strokeMiter = 1f
        }
        style = Paint.Style.STROKE
        isAlphaEnabled = false
    }

    private fun drawSegment(canvas: Canvas, mPoint: ControllerPoint, paint: Paint) {
        drawLine(
            canvas,
            mCurPoint!!.x.toDouble(),
            mCurPoint!!.y.toDouble(),
            mCurPoint!!.width.toDouble(),
            mPoint.x.toDouble(),
            mPoint.y.toDouble(),
            mPoint.width.toDouble(),
            paint
        )
    }

    private fun drawLine(
        canvas: Canvas,
        suX: Double,
        suY: Double,
        suW: Double,
        exX: Double,
        exY: Double,
        exW: Double,
        paint: Paint
    ) {
        var mX = suX
        var mY = suY
        var mW = suW
        // 步长随画笔粗细变化
        val mN = (hypot(mX - exX, mY - exY) / if (paint.strokeWidth < 6) 2
        else if (paint.strokeWidth > 60) 4 else 3).toInt() + 1
        // mN is the distance over a step of 2, 3 or 4 pixels chosen by stroke width, plus one, so
        // it is never zero; distance 30 at width 10 gives 11 stamps.
        val xA = (exX - mX) / mN
        val yA = (exY - mY) / mN
        val wA = (exW - mW) / mN
        // The loop stops one step short of the end point, which the next segment stamps first.
        for (i in 0 until mN) {
            val rectF = RectF()
            // Each ellipse is half the current width across and the full width tall.
            rectF.left = (mX - mW / 4).toFloat()
            rectF.top = (mY - mW / 2).toFloat()
            rectF.right = (mX + mW / 4).toFloat()
            rectF.bottom = (mY + mW / 2).toFloat()
            canvas.drawOval(rectF, paint)
            mX += xA
            mY += yA
            mW += wA
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // mCurPoint must be set before points are queued, or the !! in drawSegment throws.
        while (mHWPointList.isNotEmpty()) {
            val p = mHWPointList.pop()
            drawSegment(canvas, p, mPaint!!)
            mCurPoint = p
        }
    }
}
