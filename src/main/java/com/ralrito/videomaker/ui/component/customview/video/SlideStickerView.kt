/*
 * Draws and edits one sticker's time range as a horizontal bar: a filled strip between two rounded
 * handles, with the sticker bitmap drawn at the start handle. The range is held in startPercent
 * and endPercent, which are percentages of the width minus one handle. onDraw turns them into
 * pixels and rebuilds each handle's hit Region, which onTouchEvent checks on ACTION_DOWN to choose
 * the handle to drag. Moves and releases scale the percent by maxDuration from setMax, write the
 * time into the adapter's selected sticker and its row item, and refresh the activity's preview.
 * With a listener set, every ACTION_UP then ends editing and selects the sticker.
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
import com.ralrito.videomaker.models.StickerAddedModel
import com.ralrito.videomaker.ui.bases.BaseHomeVideoMaker

import callbacks.StickerActionCallback

import adapters.StickerSlideChangeHandler

import listeners.OnStickerSlideChangeListener

/**
 * Only the (Context, AttributeSet) constructor exists, which is the one layout inflation calls, so
 * creating the view in code needs an AttributeSet.
 */
class SlideStickerView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * The start handle's pixel position, set only by start-handle drags. It stays 0 until the
     * first one, and the end-handle drag keeps the end handle at least one handle width to its
     * right.
     */
    private var leftOffset = 0f

    /**
     * Handle height, in dp until init scales it to pixels. It is also the base of the strip's
     * height and the side length of the square sticker bitmap.
     */
    private var controlHeight = 35f

    /**
     * Handle width. Percentages are taken over width minus this value, so a handle at 100% ends
     * flush with the view's right edge.
     */
    private var controlWidth = 12f

    /**
     * Radius of the rounded outer corners of each handle.
     */
    private var cornerRadius = 5f

    /**
     * Added below the handle height to give the bottom edge of the fill strip.
     */
    private var bottomPadding = 2f

    /**
     * Vertical shift applied to the strip's top and to both handle paths.
     */
    private var topPadding = 2f

    /**
     * Shared by the strip and both handles, so all of them are drawn in one color.
     */
    private val fillPaint: Paint = Paint()

    /**
     * The end handle's pixel position: endPercent of the measured width minus one handle width
     * after onMeasure, the dragged position during an end-handle drag. The start-handle clamp
     * reads it as that position.
     */
    private var rightOffset = 100f
    /**
     * Hit area of the start handle, rebuilt from its drawn path on every onDraw. Before the first
     * draw it is empty, so no touch can grab a handle.
     */
    private val leftRegion: Region = Region()
    private val rightRegion: Region = Region()
    /**
     * Start position as a percent of the track (width minus controlWidth). With width 500 and a 36
     * px handle the track is 464, so 25 puts the handle's left edge at 116.
     */
    private var startPercent = 0f
    private var endPercent = 100f
    /**
     * Set on ACTION_DOWN over a handle. At most one of the two drag flags is true, and a release
     * or cancel clears it.
     */
    private var isDraggingStart = false
    private var isDraggingEnd = false
    /**
     * Null until setBitMapSticker is called; onDraw skips the image while it is null.
     */
    private var stickerBitmap: Bitmap? = null
    /**
     * Total duration that the percentages scale to. It is 0 until setMax, so every time computed
     * before then is 0.
     */
    private var maxDuration = 0

    /**
     * Cast to StickerSlideChangeHandler on every use. While it is null, drags only move the
     * handles, and no model, row or preview is updated.
     */
    var onChangeListener: OnStickerSlideChangeListener? = null

    init {
        val fillColor = Color.parseColor("#FF922E")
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
     * Built fresh on each read, at the origin: a controlWidth by controlHeight outline whose left
     * corners are stepped in by cornerRadius, plus quarter-circle arcs in those corners. A new
     * Path each time lets callers offset or rotate it without touching the other handle.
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
            // Quarter arc from the top of the top-left corner, sweeping back to its left side,
            // which rounds that corner.
            path.arcTo(arcBounds, -90f, -90f)
            path.moveTo(controlWidth - cornerRadius, controlHeight - cornerRadius)
            arcBounds.set(0f, controlHeight - 2f * cornerRadius, 2f * cornerRadius, controlHeight)
            // Bottom-left corner arc, from the bottom edge round to the left side, before the
            // shape is closed.
            path.arcTo(arcBounds, 90f, 90f)
            path.close()
            return path
        }

    /**
     * Rotating the left shape 180° about its own centre keeps it in the same controlWidth by
     * controlHeight box but puts the rounded corners on the right.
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

    /**
     * The strip is drawn first, then the bitmap, then each handle on top. Each handle's Region is
     * refreshed here, so touches test against the last drawn positions.
     */
    override fun onDraw(canvas: Canvas) {
        // The strip runs from the centre of the start handle to the centre of the end handle. With
        // width 500, a 36 px handle, 25% and 75%, it spans left 18 + 116 = 134 to right 18 + 348 =
        // 366.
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
        // The clip is the path's integer bounds, so the hit area follows the handle's shape.
        leftRegion.setPath(leftPath, Region(
            pathRectF.left.toInt(),
            pathRectF.top.toInt(),
            pathRectF.right.toInt(),
            pathRectF.bottom.toInt()
        ))

        stickerBitmap?.let { bitmap->
            val leftBitmap = pathRectF.left - (pathRectF.width() - bitmap.width) / 2
            val topBitmap = pathRectF.centerY() - bitmap.height / 2
            canvas.drawBitmap(bitmap, leftBitmap, topBitmap, null)
        }
        // Drawn after the bitmap, so the handle covers it where they overlap.
        canvas.drawPath(leftPath, fillPaint)

        val rightPath = rightControlPath
        // Same offset rule as the start handle, using endPercent.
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
        // For example, 500 wide with a 36 px handle and the end at 100% gives 464. Every measure
        // pass puts this at the end handle's position on the measured track.
        rightOffset = (MeasureSpec.getSize(widthMeasureSpec) - controlWidth) * endPercent / 100f
    }

    /**
     * Always returns true, so the view keeps receiving the gesture. The release block runs first
     * and clears the drag flag, so a release never reaches the move branches. Every ACTION_UP,
     * whether after a drag or a plain tap, falls through to the final branch. ACTION_CANCEL
     * commits the drag but does not reach that branch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // The event is non-null here, because the safe-call comparison is only true for a non-null
        // event. A down outside both handles clears both flags, so later moves change nothing.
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

            // Every release or cancel turns the layout-manager update flag back on, because
            // moves turn it off.
            onChangeListener?.let {
                ((it as StickerSlideChangeHandler).adapter.callback as StickerActionCallback)
                    .activity.mLayoutManager
                    .shouldUpdateRVLinearLayoutManager = true
            }

            if (isDraggingStart) {
                onChangeListener?.let {
                    // Float percent times the Int duration, then truncated by toInt: 25% of 8000
                    // gives 2000.
                    val startTime = startPercent * maxDuration / 100
                    val holder = (it as StickerSlideChangeHandler)
                    holder.notifyItemUpdated()
                    val adapter = holder.adapter
                    val layout = adapter.callback as StickerActionCallback
                    BaseHomeVideoMaker.updateStickerPreview(layout.activity)

                    // The selected item may be absent. The row item at holder.position is written
                    // as well, with the same value.
                    val modelEdited = adapter.selectedItem as StickerAddedModel?
                    if (modelEdited != null) {
                        modelEdited.startTime = startTime.toInt()
                    }

                    val model = adapter.items[holder.position] as StickerAddedModel
                    model.startTime = startTime.toInt()
                }
                isDraggingStart = false
            } else if (isDraggingEnd) {
                onChangeListener?.let {
                    val endTime = endPercent * maxDuration / 100
                    val holder = (it as StickerSlideChangeHandler)
                    holder.notifyItemUpdated()
                    val adapter = holder.adapter
                    val layout = adapter.callback as StickerActionCallback
                    BaseHomeVideoMaker.updateStickerPreview(layout.activity)

                    val modelEdited = adapter.selectedItem as StickerAddedModel?
                    if (modelEdited != null) {
                        modelEdited.endTime = endTime.toInt()
                    }
                    val model = adapter.items[holder.position] as StickerAddedModel
                    model.endTime = endTime.toInt()
                }
                isDraggingEnd = false
            }
        }

        // Only the handle chosen on ACTION_DOWN moves; other actions pass through.
        if (isDraggingStart) {

            if (event?.action == MotionEvent.ACTION_MOVE) {
                // The touch x in this view is the position along the track.
                var newLeft = event.x
                // Clamped between 0 and one handle width before the end handle. With rightOffset
                // 464 and a 36 px handle, the start can go no further than 428.
                if (newLeft <= 0) {
                    newLeft = 0f
                } else if (newLeft >= rightOffset - controlWidth) {
                    newLeft = rightOffset - controlWidth
                }

                // If the position is unchanged, the model writes, row refresh, preview update and
                // redraw are all skipped.
                if (leftOffset != newLeft) {
                    leftOffset = newLeft
                    // Converts back to a percent of the track: 116 on a 464 track gives 25.
                    startPercent = (leftOffset * 100) / (width - controlWidth)
                    onChangeListener?.let {
                        val startTime = startPercent * maxDuration / 100f

                        val holder = (it as StickerSlideChangeHandler)
                        holder.notifyItemUpdated()
                        val adapter = holder.adapter
                        val layout = adapter.callback as StickerActionCallback
                        layout.activity.mLayoutManager.shouldUpdateRVLinearLayoutManager = false
                        // The preview is refreshed on every move, so the activity follows the drag
                        // as it happens.
                        BaseHomeVideoMaker.updateStickerPreview(layout.activity)

                        val modelEdited = adapter.selectedItem as StickerAddedModel?
                        if (modelEdited != null) {
                            modelEdited.startTime = startTime.toInt()
                        }
                        val model = adapter.items[holder.position] as StickerAddedModel
                        model.startTime = startTime.toInt()
                    }
                    invalidate()
                }
            }
        } else if (isDraggingEnd) {

            if (event?.action == MotionEvent.ACTION_MOVE) {
                var xPos = event.x
                // Clamped between one handle width to the right of leftOffset and width minus one
                // handle. With width 500, a 36 px handle and leftOffset 116, the end stays within
                // 152 to 464.
                if (xPos >= width - controlWidth) {
                    xPos = (width - controlWidth).toFloat()
                } else if (xPos <= (controlWidth + leftOffset)) {
                    xPos = (controlWidth + leftOffset)
                }

                if (rightOffset != xPos) {
                    rightOffset = xPos
                    // endPercent from the new position: 348 on a 464 track gives 75.
                    endPercent = (rightOffset * 100) / (width - controlWidth)
                    onChangeListener?.let {
                        val endTime = endPercent * maxDuration / 100f

                        val holder = (it as StickerSlideChangeHandler)
                        holder.notifyItemUpdated()
                        val adapter = holder.adapter
                        val layout = adapter.callback as StickerActionCallback
                        layout.activity.mLayoutManager.shouldUpdateRVLinearLayoutManager = false
                        BaseHomeVideoMaker.updateStickerPreview(layout.activity)

                        val modelEdited = adapter.selectedItem as StickerAddedModel?
                        if (modelEdited != null) {
                            modelEdited.endTime = endTime.toInt()
                        }
                        val model = adapter.items[holder.position] as StickerAddedModel
                        model.endTime = endTime.toInt()
                    }
                    invalidate()
                }
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {

            // Every release reaches this branch, because a drag's flag has already been cleared
            // above.
            onChangeListener?.let {
                val holder = (it as StickerSlideChangeHandler)
                val adapter = holder.adapter
                // Editing is cleared in the adapter and on the selected model before the row
                // refresh. Then this holder's sticker is selected through BaseHomeVideoMaker.
                adapter.clearEditing()

                val modelEdited = adapter.selectedItem as StickerAddedModel?
                if (modelEdited != null) {
                    modelEdited.isEditing = false
                }
                holder.notifyItemUpdated()
                val layout = adapter.callback as StickerActionCallback
                val model = holder.sticker
                BaseHomeVideoMaker.selectSticker(layout.activity, model, true)
            }
        }

        return true
    }

    /**
     * Scales to a square controlHeight pixels on each side, without filtering. There is no
     * invalidate, so the image appears on the next redraw.
     */
    fun setBitMapSticker(bm: Bitmap) {
        val size = controlHeight
        stickerBitmap = Bitmap.createScaledBitmap(bm, size.toInt(), size.toInt(), false)

    }


    /**
     * Existing percentages are kept; only times computed from later moves and releases use the new
     * value.
     */
    fun setMax(maxDurationOfVideo: Int) {
        maxDuration = maxDurationOfVideo
        invalidate()
    }

}
