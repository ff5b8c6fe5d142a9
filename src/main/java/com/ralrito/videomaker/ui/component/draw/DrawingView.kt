/*
 * Draws freehand strokes over an optional base bitmap and keeps each finished stroke so it can be
 * redrawn. Touches are ignored until setBrushDrawingMode(true), which also shows the view and
 * rebuilds the shared paint from the size, opacity and mode fields. A drag builds currentPath from
 * smoothed curves. When the finger lifts, the path and paint are wrapped in a DrawAction and
 * pushed onto undoStack, and also onto undoGroups as a one-item group. onDraw paints the base
 * bitmap, then every stored stroke in push order, then the live path, and setMementoBitmap
 * replaces the base and drops all stroke history.
 */
package com.ralrito.videomaker.ui.component.draw

import drawing.DrawAction
import drawing.DrawingListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.view.drawToBitmap
import holder.AdapterFactory
import java.util.ArrayList
import java.util.Stack
import kotlin.math.abs

class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Minimum move in pixels, on either axis, before a new curve segment is added; smaller jitters
     * are skipped without moving the last point.
     */
    private val TOUCH_TOLERANCE = 4f

    private var brushDrawingMode = false
    private var brushSize = 25f
    private var eraserSize = 25f
    private var opacity = 255

    private val undoStack = Stack<DrawAction>()

    private val undoGroups = Stack<ArrayList<DrawAction>>()

    private val redoStack = Stack<DrawAction>()
    private var currentPath = Path()
    private val paint = Paint()
    /**
     * A value of 1 means brush, with SRC_OVER and brushSize; any other value means eraser, with
     * CLEAR and eraserSize, as chosen in updatePaint.
     */
    private var drawMode = 1
    private var mementoBitmap: Bitmap? = null
    private var canvas: Canvas? = null

    private val srcOverMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private var lastX = 0f    // old X position
    private var lastY = 0f    // old Y position

    init {
        // The second call wins, so the view ends up on a software layer; the view also starts
        // GONE, and only setBrushDrawingMode(true) shows it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = brushSize
        paint.alpha = opacity
        paint.xfermode = srcOverMode
        visibility = GONE
    }

    private fun updatePaint() {
        // Because a fresh path is started here, any stroke in progress is dropped when a setter
        // calls this mid-drag.
        currentPath = Path()
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            alpha = opacity
            if (drawMode == 1) {
                strokeWidth = brushSize
                xfermode = srcOverMode
            } else {
                strokeWidth = eraserSize
                xfermode = clearMode
            }
        }
    }

    fun setUndoRedoListener(listener: DrawingListener) {
    }

    var brushColor: Int
        @ColorInt get() = paint.color
        set(@ColorInt colorCode) {
            // In eraser mode the color is ignored here; setBrushEraserColor sets it in either
            // mode.
            if (drawMode == 1) {
                paint.color = colorCode
            }
        }

    fun setOpacity(@IntRange(from = 0, to = 255) opacity: Int) {
        this.opacity = opacity
        // Drawing mode is switched on as a side effect, so the view becomes visible and the new
        // opacity reaches the paint.
        setBrushDrawingMode(true)
    }

    fun getDrawViewBitmap(): Bitmap {
        // The view stays on a hardware layer after the capture.
        this.setLayerType(LAYER_TYPE_HARDWARE, null)
        return this.drawToBitmap()
    }

    fun getBrushSize(): Float {
        return brushSize
    }

    fun getEraserSize(): Float {
        return eraserSize
    }

    public override fun onDraw(canvas: Canvas) {
        mementoBitmap?.run {
            canvas.drawBitmap(this, 0f, 0f, null)
        }
        // Stack iterates bottom to top, so strokes paint oldest first and later eraser strokes
        // clear what lies beneath them.
        undoStack.forEach { action ->
            val stroke = action.stroke
            canvas.drawPath(stroke.path, stroke.paint)
        }
        canvas.drawPath(currentPath, paint)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!brushDrawingMode) return false

        // Touch coordinates are truncated to whole pixels
        val touchX = event.x.toInt().toFloat()
        val touchY = event.y.toInt().toFloat()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                redoStack.clear()
                currentPath.reset()
                currentPath.moveTo(touchX, touchY)
                lastX = touchX
                lastY = touchY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(touchX - lastX)
                val dy = abs(touchY - lastY)
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    // The control point is the previous sample and the end point is the midpoint,
                    // which rounds corners. Example: last (10,10) and touch (16,12) give dx 6,
                    // which passes the tolerance, so the curve ends at (13,11) and last becomes
                    // (16,12).
                    currentPath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2)
                    lastX = touchX
                    lastY = touchY
                }
            }

            MotionEvent.ACTION_UP -> {
                val actions = arrayListOf<DrawAction>()
                // currentPath is replaced with a new Path afterwards rather than reset, so the
                // next ACTION_DOWN does not touch the Path passed here.
                val drawAction = DrawAction(AdapterFactory(this, currentPath, paint))
                undoStack.push(drawAction)
                actions.add(drawAction)
                undoGroups.push(actions)
                currentPath = Path()
            }
        }

        // Any other action, such as cancel, also lands here and is consumed.
        invalidate()
        return true
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        // Turning drawing mode off only stops touch handling; the view stays visible and the paint
        // is left as is.
        this.brushDrawingMode = brushDrawingMode
        if (this.brushDrawingMode) {
            this.visibility = VISIBLE
            updatePaint()
        }
    }

    fun setBrushEraserColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun setBrushEraserSize(brushEraserSize: Float) {
        eraserSize = brushEraserSize
        // While drawing mode is off, the new size waits until setBrushDrawingMode(true) rebuilds
        // the paint.
        if (brushDrawingMode) updatePaint()
    }

    fun setBrushSize(size: Float) {
        brushSize = size
        if (brushDrawingMode) updatePaint()
    }

    fun setDrawMode(mode: Int) {
        drawMode = mode
        updatePaint()
    }

    fun getBrushDrawingMode(): Boolean {
        return brushDrawingMode
    }

    fun setMementoBitmap(bitmap: Bitmap?) {
        mementoBitmap = bitmap
        // History is emptied so strokes made on the previous base are not painted over the new
        // one.
        redoStack.clear()
        undoStack.clear()
        undoGroups.clear()
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
        invalidate()
    }
}
