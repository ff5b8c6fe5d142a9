/*
 * Draws and edits one text sticker's time range: a filled strip between two rounded handles, with
 * the sticker's text drawn at the start handle. startPercent and endPercent are percentages of the
 * width minus one handle. onDraw converts them to pixels and rebuilds the handle hit Regions that
 * ACTION_DOWN tests. Drags and releases scale the percent by maxDuration and write startTimeMilSec
 * or endTimeMilSec into the adapter's selected model and its row item, with no preview call. With
 * a listener set, every ACTION_UP then ends editing and has the activity select the text sticker,
 * while setTextSticker supplies the label.
 */
package com.ralrito.videomaker.ui.component.customview.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.ralrito.videomaker.util.DisplayUtils
import com.ralrito.videomaker.models.TextStickerAddedModel

import callbacks.TextStickerActionCallback

import adapters.TextSlideChangeHandler

import listeners.OnTextSlideChangeListener

/**
 * Only the (Context, AttributeSet) constructor exists, which is the one layout inflation uses.
 */
class SlideTextView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * The start handle's pixel position, set only by start drags and 0 until the first one. The
     * end drag keeps its handle at least one handle width to the right of it.
     */
    private var leftOffset = 0f

    /**
     * Handle height in pixels after init. It is also the width used to place the label.
     */
    private var controlHeight = 35f

    /**
     * Handle width. The percent track is width minus this value, so 100% puts the end handle flush
     * with the right edge.
     */
    private var controlWidth = 12f

    private var cornerRadius = 5f

    private var bottomPadding = 2f

    private var topPadding = 2f

    /**
     * One paint for the strip and both handles; the text gets its own white paint in onDraw.
     */
    private val fillPaint: Paint = Paint()

    /**
     * The end handle's pixel position: endPercent of the measured track width minus a handle,
     * then the dragged position while dragging.
     */
    private var rightOffset = 100f
    /**
     * The start handle's hit area, refreshed on each draw and empty until the first one.
     */
    private val leftRegion: Region = Region()
    private val rightRegion: Region = Region()
    /**
     * Ranges from 0 to 100 over the track. Width 500 and a 36 px handle give a 464 track, so 50
     * places the handle at 232.
     */
    private var startPercent = 0f
    private var endPercent = 100f
    /**
     * Chosen on ACTION_DOWN. At most one of the two flags is true, and a release or cancel clears
     * it.
     */
    private var isDraggingStart = false
    private var isDraggingEnd = false
    /**
     * The label drawn at the start handle; when it is null, no text is drawn.
     */
    private var text: String? = null
    /**
     * The duration that percentages scale to. It is 0 until setMax, which gives zero times.
     */
    private var maxDuration = 0

    /**
     * Cast to TextSlideChangeHandler each time it is used. While it is null, drags only move the
     * handles on screen.
     */
    var onChangeListener: OnTextSlideChangeListener? = null

    init {
        val fillColor = Color.parseColor("#FF604D")
        // Background paint, configured but not drawn
        val shadePaint = Paint()
        val shadeColor = Color.parseColor("#66000000")

        // Scale the control dimensions by the screen density
        val density = DisplayUtils.getDensity(getContext())
        controlHeight *= density
        controlWidth *= density
        bottomPadding *= density
        cornerRadius *= density
        topPadding *= density

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor

        shadePaint.isAntiAlias = true
        shadePaint.style = Paint.Style.FILL
        shadePaint.color = shadeColor
    }

    /**
     * A fresh path at the origin on each read: a handle-sized outline with stepped left corners
     * plus corner arcs. Because each read is a new object, offsetting one copy never moves
     * another.
     */
    private val leftControlPath: Path
        get() {
            val arcBounds = RectF()
            val path = Path()
            path.moveTo(controlWidth, 0f)
            path.lineTo(controlWidth, controlHeight)
            path.lineTo(cornerRadius, controlHeight)
            path.lineTo(cornerRadius, controlHeight - cornerRadius)
            path.lineTo(0f, controlHeight - cornerRadius)
            path.lineTo(0f, cornerRadius)
            path.lineTo(cornerRadius, cornerRadius)
            path.lineTo(cornerRadius, 0f)
            path.lineTo(controlWidth, 0f)
            path.moveTo(cornerRadius, cornerRadius)
            arcBounds.set(0f, 0f, 2f * cornerRadius, 2f * cornerRadius)
            path.arcTo(arcBounds, -90f, -90f)
            path.moveTo(controlWidth - cornerRadius, controlHeight - cornerRadius)
            arcBounds.set(0f, controlHeight - 2f * cornerRadius, 2f * cornerRadius, controlHeight)
            path.arcTo(arcBounds, 90f, 90f)
            path.close()
            return path
        }

    /**
     * A 180° turn about the shape's centre keeps the same box but moves the rounded corners to the
     * right side.
     */
    private val rightControlPath: Path
        get() {
            val path = leftControlPath
            val matrix = Matrix()
            matrix.postRotate(
                180f,
                controlWidth / 2,
                controlHeight / 2
            )
            path.transform(matrix)
            return path
        }

    override fun onDraw(canvas: Canvas) {
        // The strip runs from the start handle's centre to the end handle's centre. With width
        // 500, a 36 px handle, 0% and 100%, it spans 18 to 482.
        val fillRect = RectF(
            controlWidth / 2 + (width - controlWidth) * (startPercent / 100f),
            topPadding,
            controlWidth / 2 + (width - controlWidth) * (endPercent / 100f),
            controlHeight + bottomPadding
        )
        canvas.drawRect(fillRect, fillPaint)

        val leftPath = leftControlPath
        leftPath.offset((width - controlWidth) * startPercent / 100f, topPadding)
        val pathRectF = RectF()
        leftPath.computeBounds(pathRectF, true)
        // The hit Region is clipped to the path's integer bounds; onTouchEvent tests it on the
        // next ACTION_DOWN.
        leftRegion.setPath(leftPath, Region(
            pathRectF.left.toInt(),
            pathRectF.top.toInt(),
            pathRectF.right.toInt(),
            pathRectF.bottom.toInt()
        ))
        val paint = Paint()
        paint.color = Color.WHITE
        // The size 34 is in pixels and is not scaled by density, unlike the handle sizes.
        paint.textSize = 34f
        text?.let { paint.measureText(it) }

        // Full line height. Half of it below the handle centre, less the descent, is the drawText
        // baseline that centres the line on the handle.
        val textHeight = (paint.descent() - paint.ascent())

        // Places the start of the text the same way the sticker bitmap is placed, with
        // controlHeight as the width. With density 1 and a 12-wide handle, this gives handle left
        // + 11.5.
        val left: Float = pathRectF.left - (pathRectF.width() - controlHeight) / 2
        val top =  textHeight/2 + pathRectF.centerY() - paint.descent()

        text?.let { canvas.drawText(it,left, top, paint) }

        // The handle is drawn after the text, so it covers the text where they overlap.
        canvas.drawPath(leftPath, fillPaint)

        val rightPath = rightControlPath
        rightPath.offset((width - controlWidth) * endPercent / 100f, topPadding)
        rightPath.computeBounds(pathRectF, true)
        rightRegion.setPath(rightPath, Region(
            pathRectF.left.toInt(),
            pathRectF.top.toInt(),
            pathRectF.right.toInt(),
            pathRectF.bottom.toInt()
        ))
        canvas.drawPath(rightPath, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rightOffset = (MeasureSpec.getSize(widthMeasureSpec) - controlWidth) * endPercent / 100f
    }

    /**
     * Always returns true. Release handling runs before the move branches and clears the drag
     * flag, so each ACTION_UP falls through to the final selection branch. ACTION_CANCEL commits
     * the drag without selecting.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (leftRegion.contains(event.x.toInt(), event.y.toInt())) {
                isDraggingStart = true
                isDraggingEnd = false
            } else if (rightRegion.contains(event.x.toInt(), event.y.toInt())) {
                isDraggingStart = false
                isDraggingEnd = true
            } else {
                isDraggingStart = false
                isDraggingEnd = false
            }
        } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            // Re-enables the layout-manager update flag on every release or cancel, after moves
            // turned it off.
            onChangeListener?.let {
                val holder = (it as TextSlideChangeHandler)
                val adapter = holder.adapter
                (adapter.callback as TextStickerActionCallback)
                    .activity.mLayoutManager
                    .shouldUpdateRVLinearLayoutManager = true
            }

            if (isDraggingStart) {
                onChangeListener?.let {

                    // Float percent times the duration, truncated by toInt: 40% of 5000 gives 2000
                    // ms.
                    val startTime = startPercent * maxDuration / 100

                    val holder = (it as TextSlideChangeHandler)
                    holder.notifyItemUpdated()
                    val adapter = holder.adapter
                    // The selected model may be null; the item at holder.position gets the same
                    // time either way.
                    val modelEdited = adapter.selectedItem as TextStickerAddedModel?
                    if (modelEdited != null) {
                        modelEdited.startTimeMilSec = startTime.toInt()
                    }
                    val model = adapter.items[holder.position] as TextStickerAddedModel
                    model.startTimeMilSec = startTime.toInt()
                }
                isDraggingStart = false
            } else if (isDraggingEnd) {
                onChangeListener?.let {
                    val endTime = endPercent * maxDuration / 100

                    val holder = (it as TextSlideChangeHandler)
                    holder.notifyItemUpdated()
                    val adapter = holder.adapter
                    val modelEdited = adapter.selectedItem as TextStickerAddedModel?
                    if (modelEdited != null) {
                        modelEdited.endTimeMilSec = endTime.toInt()
                    }
                    val model = adapter.items[holder.position] as TextStickerAddedModel
                    model.endTimeMilSec = endTime.toInt()
                }
                isDraggingEnd = false
            }
        }


        if (isDraggingStart) {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                // The touch x in this view, taken as the track position.
                var newLeft = event.x
                // Kept between 0 and one handle width left of the end handle: rightOffset 464 with
                // a 36 px handle caps it at 428.
                if (newLeft <= 0) {
                    newLeft = 0f
                } else if (newLeft >= rightOffset - controlWidth) {
                    newLeft = rightOffset - controlWidth
                }

                // If the pointer lands on the same clamped value, nothing is updated and the
                // redraw is skipped.
                if (leftOffset != newLeft) {
                    leftOffset = newLeft
                    // 116 on a 464 track gives 25.
                    startPercent = (leftOffset * 100) / (width - controlWidth)
                    onChangeListener?.let {
                        val startTime = startPercent * maxDuration / 100f

                        val holder = (it as TextSlideChangeHandler)
                        val adapter = holder.adapter
                        (adapter.callback as TextStickerActionCallback).activity.mLayoutManager.shouldUpdateRVLinearLayoutManager = false
                        holder.notifyItemUpdated()
                        val modelEdited = adapter.selectedItem as TextStickerAddedModel?
                        if (modelEdited != null) {
                            modelEdited.startTimeMilSec = startTime.toInt()
                        }
                        val model = adapter.items[holder.position] as TextStickerAddedModel
                        model.startTimeMilSec = startTime.toInt()
                    }
                    invalidate()
                }
            }
        } else if (isDraggingEnd) {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                var xPos = event.x
                // Kept between one handle width right of leftOffset and the last handle position.
                // With width 500, a 36 px handle and leftOffset 116, the range is 152 to 464.
                if (xPos >= width - controlWidth) {
                    xPos = (width - controlWidth)
                } else if (xPos <= (controlWidth + leftOffset)) {
                    xPos = (controlWidth + leftOffset)
                }

                if (rightOffset != xPos) {
                    rightOffset = xPos
                    // rightOffset now holds the end handle's pixel position, so the next
                    // start-drag clamp uses it.
                    endPercent = (rightOffset * 100) / (width - controlWidth)
                    onChangeListener?.let {
                        val endTime = endPercent * maxDuration / 100f

                        val holder = (it as TextSlideChangeHandler)
                        val adapter = holder.adapter
                        (adapter.callback as TextStickerActionCallback).activity.mLayoutManager.shouldUpdateRVLinearLayoutManager = false
                        holder.notifyItemUpdated()
                        val modelEdited = adapter.selectedItem as TextStickerAddedModel?
                        if (modelEdited != null) {
                            modelEdited.endTimeMilSec = endTime.toInt()
                        }
                        val model = adapter.items[holder.position] as TextStickerAddedModel
                        model.endTimeMilSec = endTime.toInt()
                    }
                    invalidate()
                }
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            // Every release reaches this branch, because the drag flags were cleared above.
            onChangeListener?.let {
                val holder = (it as TextSlideChangeHandler)
                val adapter = holder.adapter
                // Editing is cleared in the adapter and on the selected model before the row
                // refresh. Then the activity selects this holder's text sticker.
                adapter.clearEditing()
                val modelEdited = adapter.selectedItem as TextStickerAddedModel?
                if (modelEdited != null) {
                    modelEdited.isEditing = false
                }
                holder.notifyItemUpdated()
                val layout = adapter.callback as TextStickerActionCallback
                val model = holder.textSticker
                layout.activity.selectTextSticker(model, true)
            }
        }

        return true
    }

    fun setBitMapSticker(bm: Bitmap) {
        val size = controlHeight
        Bitmap.createScaledBitmap(bm, size.toInt(), size.toInt(), false)
    }


    /**
     * Only times computed afterwards use the new duration; the handle percentages stay as they
     * are.
     */
    fun setMax(maxDurationOfVideo: Int) {
        maxDuration = maxDurationOfVideo
        invalidate()
    }

    /**
     * Redrawn so the text shows at once.
     */
    fun setTextSticker(textSticker: String) {
        text = textSticker
        invalidate()
    }

}
