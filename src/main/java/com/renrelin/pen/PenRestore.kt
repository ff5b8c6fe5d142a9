/*
 * Paints a reference bitmap back onto the canvas under the finger. For each queued point, onDraw
 * clips to a circle of radius size, copies the same region of the bitmap, then redraws that circle
 * with the XOR paint whose alpha freshPen sets. Without a set, unrecycled bitmap nothing is drawn
 * and the points stay queued.
 */
package com.renrelin.pen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.renrelin.pen.shape.PenBezier

class PenRestore @JvmOverloads constructor(paintId: Int) : PenBezier(paintId) {

    private var referenceBitmap: Bitmap? = null
    private val alphaRange = 255

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint?.apply {
            isAntiAlias = true // 设置画笔为抗锯齿
            strokeJoin = Paint.Join.ROUND // 设置外边缘
            strokeCap = Paint.Cap.ROUND // 形状
        }
        style = Paint.Style.FILL
        size = 80
        mPaint?.apply {
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        }
    }

    override fun freshPen() {
        mPaint?.color = Color.TRANSPARENT
        // With alphaRange at 255 the scaling leaves alpha unchanged, so alpha 200 gives a paint
        // alpha of 55, and the color stays black because TRANSPARENT has zero RGB.
        val scaledAlpha = alpha * alphaRange / 255
        mPaint?.alpha = 255 - scaledAlpha
    }

    override fun onDraw(canvas: Canvas) {
        referenceBitmap?.let {
            if (it.isRecycled.not()) {
                val bitmapPaint = Paint()
                while (mHWPointList.isNotEmpty()) {
                    val p = mHWPointList.pop()

                    // Saved and restored per point because clipPath intersects with the current
                    // clip; without the restore each circle would be cut by all earlier ones.
                    canvas.save()
                    val path = Path()
                    path.addCircle(p.x, p.y, size.toFloat(), Path.Direction.CCW);
                    canvas.clipPath(path);

                    // Bounds are clamped to the bitmap so src stays inside it; at (10, 50) with
                    // size 80, left -70 and top -30 both become 0.
                    var left = (p.x - size).toInt()
                    if (left < 0) {
                        left = 0
                    }
                    var top = (p.y - size).toInt()
                    if (top < 0) {
                        top = 0
                    }
                    var right = (p.x + size).toInt()
                    if (right > it.width) {
                        right = it.width
                    }
                    var bottom = (p.y + size).toInt()
                    if (bottom > it.height) {
                        bottom = it.height
                    }
                    // src and dst are equal, so the bitmap is drawn 1:1 in the canvas's own
                    // coordinates.
                    val src = Rect(left, top, right, bottom)
                    val dst = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                    canvas.drawBitmap(it, src, dst, bitmapPaint)

                    canvas.restore()

                    canvas.drawCircle(p.x, p.y, size.toFloat(), mPaint!!)
                }
            }
        }
    }

    fun setReferenceBitmap(referenceBitmap: Bitmap) {
        this.referenceBitmap = referenceBitmap
    }
}
