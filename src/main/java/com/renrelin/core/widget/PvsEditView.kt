package com.renrelin.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.renrelin.core.entity.PvsRichLayer
import com.renrelin.pen.PenRestore
import com.renrelin.pen.core.BasePen
import com.renrelin.pen.core.MotionElement

/**
 * Shows the image of [pvsTimeLine] fitted into the view with its drawn layers over it, and lets the
 * current pen draw on the selected layer by touch. After each stroke the layer-update listener gets
 * the state from before it.
 */
class PvsEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface PvsGestureListener {
        fun onDone()
        fun onModifying()
    }

    val pvsTimeLine = PvsTimeLine()

    /** While true the first image is shown, without the drawn layers. */
    var isComparing = false
        set(value) {
            field = value
            invalidate()
        }

    private var currentPen: BasePen? = null
    private var gestureListener: PvsGestureListener? = null
    private var layerUpdateListener: ((PvsTimeLine.Snapshot) -> Unit)? = null
    private var before: PvsTimeLine.Snapshot? = null
    private val imageMatrix = Matrix()
    private val inverse = Matrix()
    private val layerPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = 140 }
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun onUpdate() = invalidate()

    fun onLayerUpdate(listener: (PvsTimeLine.Snapshot) -> Unit) {
        layerUpdateListener = listener
    }

    fun setPvsGestureListenser(listener: PvsGestureListener) {
        gestureListener = listener
    }

    fun setCurrentPen(pen: BasePen?) {
        currentPen = pen
    }

    override fun onDraw(canvas: Canvas) {
        val image = (if (isComparing) pvsTimeLine.originBitmap else pvsTimeLine.bgLayer?.bitmap) ?: return
        fit(image)
        canvas.drawBitmap(image, imageMatrix, imagePaint)
        if (isComparing) return
        pvsTimeLine.layerList.forEach { layer -> layer.bitmap?.let { canvas.drawBitmap(it, imageMatrix, layerPaint) } }
        canvas.save()
        canvas.concat(imageMatrix)
        currentPen?.onPreview(canvas)
        canvas.restore()
    }

    /** Fits [image] into the view, centred; the inverse maps touches to its pixels. */
    private fun fit(image: Bitmap) {
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate((width - image.width * scale) / 2, (height - image.height * scale) / 2)
        imageMatrix.invert(inverse)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pen = currentPen ?: return false
        val layer = pvsTimeLine.selectedLayer() ?: return false
        val image = pvsTimeLine.bgLayer?.bitmap ?: return false
        if (!isEnabled || isComparing) return false
        fit(image)
        val point = FloatArray(2).also { it[0] = event.x; it[1] = event.y }
        inverse.mapPoints(point)
        val element = MotionElement(point[0], point[1], event.pressure, event.size, event.getToolType(0))
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                before = pvsTimeLine.snapshot()
                // the restore pen paints the image's pixels into its circle before clearing it
                if (pen is PenRestore) pvsTimeLine.bgLayer?.bitmap?.let { pen.setReferenceBitmap(it) }
                gestureListener?.onModifying()
                pen.onDown(element)
            }
            MotionEvent.ACTION_MOVE -> pen.onMove(element)
            MotionEvent.ACTION_UP -> {
                pen.onUp(element)
                draw(pen, layer)
                gestureListener?.onDone()
                before?.let { layerUpdateListener?.invoke(it) }
                before = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // a stroke cut off (a second finger zooms) is undone
                before?.let { pvsTimeLine.restore(it) }
                before = null
                gestureListener?.onDone()
                invalidate()
                return true
            }
        }
        draw(pen, layer)
        return true
    }

    private fun draw(pen: BasePen, layer: PvsRichLayer) {
        layer.bitmap?.let { pen.draw(Canvas(it)) }
        invalidate()
    }
}
