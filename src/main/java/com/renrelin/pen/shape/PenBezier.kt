/*
 * Turns touch samples into a dense list of points along quadratic curves, each point's width taken
 * from the pen size. Down seeds the list with the touch point. Each move adds the curve from the
 * previous midpoint to the new one, bent toward the previous sample. Up adds the last piece,
 * ending at the lift point. The list is cleared only on the next down.
 */
package com.renrelin.pen.shape

import android.graphics.Canvas
import com.renrelin.pen.bean.ControllerPoint
import com.renrelin.pen.core.BasePen
import com.renrelin.pen.core.MotionElement
import java.util.LinkedList
import kotlin.math.hypot

/**
 * Smooths a stroke: between the midpoints of successive samples it lays a quadratic Bezier curve
 * (the sample between them is the control point) and queues points along it, a few pixels apart,
 * in mHWPointList for the pen to draw.
 */
open class PenBezier(paintId: Int) : BasePen(paintId) {
    val mHWPointList = LinkedList<ControllerPoint>()
    var mCurPoint: ControllerPoint? = null

    var isMidPaddingAlphaEnabled = true
    var isRotationEnabled = true
    var isSpaceEnabled = true
    var isFlowValueEnabled = true
    var isStyleEnabled = true
    var isPenShapeEnabled = true
    var isPenShapePicEnabled = true

    private var lastSample: ControllerPoint? = null
    private var lastMid: ControllerPoint? = null

    override fun onDown(point: MotionElement) {
        val p = ControllerPoint(point.x, point.y, size.toFloat())
        mHWPointList.clear()
        mCurPoint = p
        lastSample = p
        lastMid = p
        mHWPointList.add(ControllerPoint(p.x, p.y, p.width))
    }

    override fun onMove(point: MotionElement) {
        // A move that comes without a down starts the stroke at that point.
        val control = lastSample ?: return onDown(point)
        val sample = ControllerPoint(point.x, point.y, size.toFloat())
        val mid = ControllerPoint((control.x + sample.x) / 2, (control.y + sample.y) / 2, sample.width)
        addCurve(lastMid!!, control, mid)
        lastSample = sample
        lastMid = mid
    }

    override fun onUp(point: MotionElement) {
        val control = lastSample ?: return
        addCurve(lastMid!!, control, ControllerPoint(point.x, point.y, size.toFloat()))
        lastSample = null
        lastMid = null
    }

    private fun addCurve(start: ControllerPoint, control: ControllerPoint, end: ControllerPoint) {
        val length = hypot(control.x - start.x, control.y - start.y) + hypot(end.x - control.x, end.y - control.y)
        // About one point per 4 pixels of the control polygon's length: start (0,0), control (8,0)
        // and end (8,6) measure 14, which gives 4 steps at t = 0.25, 0.5, 0.75 and 1.
        val steps = (length / 4).toInt() + 1
        // Starting at 1 leaves out the start point, which the previous curve or the down has
        // already added.
        for (i in 1..steps) {
            val t = i.toFloat() / steps
            val u = 1 - t
            mHWPointList.add(
                ControllerPoint(
                    u * u * start.x + 2 * u * t * control.x + t * t * end.x,
                    u * u * start.y + 2 * u * t * control.y + t * t * end.y,
                    start.width + (end.width - start.width) * t
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {}
}
