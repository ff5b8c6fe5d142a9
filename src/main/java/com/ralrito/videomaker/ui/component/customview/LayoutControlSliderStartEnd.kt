/*
 * A horizontal range slider drawn on a Canvas: two thumbs mark a start and an end stored as
 * percentages of the track, and the range between them is scaled by maxValue into an offset and a
 * length. onMeasure sizes the view and the track. onDraw paints the track, the highlighted range,
 * both thumb shapes and two time labels, and rebuilds each thumb's hit Region. onTouchEvent picks
 * a thumb on ACTION_DOWN, moves it on ACTION_MOVE while keeping a minimum gap, and on ACTION_UP
 * passes the new offset and length through the SliderChangeAdapter to the music item and the
 * player. setMaxValue and setOnChangeListener need to be called before a drag, because the range
 * math scales by maxValue and the release step goes through the listener.
 */
package com.ralrito.videomaker.ui.component.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.ralrito.videomaker.util.DisplayUtils
import com.ralrito.videomaker.R
import adapters.SliderChangeAdapter
import listeners.SliderChangeListener
import logging.Logger as DebugLog
import utils.TimeFormatter

class LayoutControlSliderStartEnd : View {
    /**
     * Left x of each thumb shape as last drawn. The touch band on ACTION_DOWN is measured from
     * these, not from the thumb's pointed tip.
     */
    private var startThumbX = 0f
    private var endThumbX = 0f

    /**
     * Thumb positions as a percent (0 to 100) of trackWidth. Start is 0 and endPercent starts at
     * 100, so a new slider covers the whole range.
     */
    private var startPercent = 0f
    private var trackWidth = 0f
    /**
     * At most one is true at a time; they are set on ACTION_DOWN and both cleared on ACTION_UP.
     */
    private var draggingStart = false
    private var draggingEnd = false

    /**
     * Full range that the percentages scale to; it stays 0 until setMaxValue is called.
     */
    private var maxValue = 0

    private var changeListener: SliderChangeListener? = null

    /**
     * Minimum pixel gap between the thumbs, equal to 10000 units of maxValue mapped onto the
     * track. For example, trackWidth 600 and maxValue 120000 give 600 * 10000 / 120000 = 50 px.
     */
    private var stepSize = 0f

    /**
     * The sizes below are unscaled until the constructor multiplies them by the DisplayUtils
     * density factor; after that they are pixels.
     */
    private var trackHeight = 3f

    private val trackPaint = Paint()
    private val progressPaint = Paint()

    private var thumbHeight = 20f
    private var thumbWidth = 14f

    private var lineWidth = 7.5f
    private var lineHeight = 1.25f

    /**
     * Working pixel positions: each move recomputes them from the percentages before clamping.
     */
    private var startPixel = 100f
    private var endPixel = 100f
    /**
     * Hit shapes of the two thumbs, rebuilt from the drawn paths in every onDraw.
     */
    private val startRegion = Region()
    private val endRegion = Region()

    /**
     * Raw pixels, not scaled by density: a touch within 150 px either side of a thumb's left edge
     * grabs that thumb at any height.
     */
    private val touchSlop = 150
    private var density = 0f
    /**
     * Half a thumb width, so the thumb's tip, which is centred in its width, lines up with the
     * ends of the track and the edges of the range.
     */
    private var paddingLeft = 0f
    private val textPaint = Paint()
    private var textHeight = 0f

    /**
     * textSize and endPercent are declared further down, but Kotlin runs every property
     * initializer before this body, so textSize is already 12 when it is scaled here.
     */
    constructor(context: Context?, attributes: AttributeSet) : super(context, attributes) {
        density = DisplayUtils.getDensity(this.context)
        trackHeight *= density
        thumbHeight *= density
        thumbWidth *= density
        lineWidth *= density
        lineHeight *= density
        textSize *= density
        paddingLeft = thumbWidth / 2f
        trackPaint.color = resources.getColor(R.color.grayA05)
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.FILL
        progressPaint.color = resources.getColor(R.color.color_crop)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface =
            ResourcesCompat.getFont(this.context, R.font.font_regular)
        // The labels' baseline is placed at 1.5 times this sample height, so it comes from a fixed
        // "00:00" rather than the live label text.
        val rect = Rect()
        val example = "00:00"
        textPaint.getTextBounds(example, 0, example.length, rect)
        textHeight = rect.height().toFloat()
    }

    private var endPercent = 100f
    private var textSize = 12f

    // Thumb shape: pointed top, rounded bottom corners and three grip lines cut out of it
    private fun getControllerPath(): Path {
        val path = Path()
        val mLeft = 0f
        val mTop = 0f
        val mRight = thumbWidth
        val mBottom = thumbHeight
        val tipHeight = DisplayUtils.getDensity(context) * 7.0f
        val borderRadius = density * 2.5f

        val corner = 0f
        val inner = RectF()

        // First subpath: a pentagon with its tip at the top centre. Its slanted edges reach full
        // width at tipHeight (7 scaled units), and its bottom stops borderRadius above the thumb's
        // bottom.
        path.moveTo(mRight / 2f, mTop)
        path.lineTo(mRight, tipHeight)
        path.lineTo(mRight, mBottom - borderRadius)
        path.lineTo(mLeft, mBottom - borderRadius)
        path.lineTo(mLeft, tipHeight)
        path.lineTo(mRight / 2f, mTop)

        // Second subpath fills that last borderRadius strip. It arcs from the left edge down to
        // (borderRadius, bottom), runs along the bottom edge, then arcs up to the right edge,
        // giving the rounded bottom corners.
        path.moveTo(0f, mBottom - borderRadius)
        inner.set(corner, mBottom - 2 * borderRadius, 2 * borderRadius, mBottom)
        path.arcTo(inner, 180f, -90f, false)

        path.lineTo(mRight - borderRadius, mBottom)

        inner.set(mRight - 2 * borderRadius, mBottom - 2 * borderRadius, mRight, mBottom)

        path.arcTo(inner, 90f, -90f, false)
        path.close()

        // The grip lines sit 3.25 units from the left, which centres the 7.5-unit lines in the
        // 14-unit thumb ((14 - 7.5) / 2), and 9.875 units from the top. EVEN_ODD makes the areas
        // they cover count as holes when the thumb is filled.
        path.addPath(threeLinePath, DisplayUtils.getDensity(context) * 6.5f / 2f, DisplayUtils.getDensity(context) * 19.75f / 2f)
        path.fillType = Path.FillType.EVEN_ODD

        return path
    }

    /**
     * Builds one grip line: a capsule lineWidth long and lineHeight tall, made of a rectangle
     * between the centres of two end semicircles of diameter lineHeight.
     */
    private fun getLinePath(): Path {
        val inner = RectF()
        val path = Path()
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        val mLeft = 0f
        val mTop = 0f

        val mRight = lineWidth
        val mBottom = lineHeight

        val corner = mBottom / 2

        path.moveTo(corner, mTop)
        path.lineTo(mRight - corner, mTop)
        path.lineTo(mRight - corner, mBottom)
        path.lineTo(corner, mBottom)
        path.lineTo(corner, mTop)
        path.moveTo(corner, mTop)

        // Left cap: from the bottom point, 180 degrees clockwise through the left side to the top.
        inner.set(mLeft, mTop, mBottom, mBottom)
        path.arcTo(inner, 90f, 180f, false)

        path.moveTo(mRight - corner, 0f)
        // Right cap: from the bottom point, 180 degrees counter-clockwise through the right side
        // to the top.
        inner.set(mRight - mBottom, mTop, mRight, mBottom)
        path.arcTo(inner, 90f, -180f, false)

        path.close()
        return path
    }

    private val threeLinePath: Path
        get() {
            // Three lines with a gap of 1.75 scaled units: their tops sit at 0, lineHeight + gap
            // and twice that, so 0, 3 and 6 units, and the stack is 7.25 units tall. A new Path is
            // built on each read.
            val dp = DisplayUtils.getDensity(context) * 3.5f / 2f
            val path = Path()
            path.fillType = Path.FillType.INVERSE_EVEN_ODD

            path.addPath(getLinePath(), 0f, 0f)
            path.addPath(getLinePath(), 0f, lineHeight + dp)
            path.addPath(getLinePath(), 0f, (dp + lineHeight) * 2)
            path.close()
            return path
        }

    fun getStartOffset(): Int {
        // Start of the range in maxValue units, rounded: startPercent 25 with maxValue 60000 gives
        // 15000.
        return Math.round(startPercent * maxValue / 100)
    }

    val length: Int
        get() {
            // Rounded end minus rounded start. For example, endPercent 75, startPercent 25 and
            // maxValue 60000 give 45000 - 15000 = 30000. Each end is rounded on its own, so the
            // result can be one off from rounding the span directly.
            return (Math.round(endPercent * maxValue / 100) - getStartOffset())
        }

    override fun onDraw(canvas: Canvas) {
        // Recomputed from the current width, so drawing follows any size change made after
        // onMeasure.
        trackWidth = width - thumbWidth
        // Full track: a bar trackHeight tall whose top edge is at the vertical centre.
        canvas.drawRect(
            0f + paddingLeft,
            (height / 2f),
            paddingLeft + trackWidth,
            (height / 2f) + trackHeight,
            trackPaint
        )
        // Highlighted range between the two thumb tips; a tip sits at paddingLeft + percent *
        // trackWidth / 100.
        canvas.drawRect(
            0f + (paddingLeft + startPercent * trackWidth / 100),
            height / 2f,
            paddingLeft + endPercent * trackWidth / 100,
            (height / 2f) + trackHeight,
            progressPaint
        )

        // The thumb path starts at x 0, so shifting it by the offset puts its tip at offset +
        // thumbWidth / 2, the same x as the range edge. Its top sits at the rounded vertical
        // centre, so it hangs down from the track.
        val startPath = getControllerPath()
        val startOffset = startPercent * trackWidth / 100
        startThumbX = 0f + startOffset
        startPath.offset(startOffset, Math.round(height / 2f).toFloat())

        val startBounds = RectF()
        startPath.computeBounds(startBounds, true)
        // The Region is clipped to the path's integer bounds. ACTION_DOWN tests against it, so
        // hits follow the last draw, and before the first draw only the touchSlop band can grab a
        // thumb.
        startRegion.setPath(
            startPath,
            Region(
                startBounds.left.toInt(),
                startBounds.top.toInt(),
                startBounds.right.toInt(),
                startBounds.bottom.toInt()
            )
        )
        canvas.drawPath(startPath, progressPaint)

        val endPath = getControllerPath()
        val endOffset = endPercent * trackWidth / 100
        endThumbX = 0f + endOffset
        endPath.offset(endOffset, Math.round(height / 2f).toFloat())

        val endBounds = RectF()
        endPath.computeBounds(endBounds, true)
        endRegion.setPath(
            endPath,
            Region(
                endBounds.left.toInt(),
                endBounds.top.toInt(),
                endBounds.right.toInt(),
                endBounds.bottom.toInt()
            )
        )
        canvas.drawPath(endPath, progressPaint)

        // The labels scale the percent by maxValue / 1000 before formatting: maxValue 60000 with
        // endPercent 50 passes 30.
        val durationStart = TimeFormatter.convertSecondsToTime(
            Math.round(startPercent / 100 / 1000 * maxValue)
        )
        val durationEnd = TimeFormatter.convertSecondsToTime(
            Math.round(endPercent / 100 / 1000 * maxValue)
        )

        // The start label is drawn at x 0. The end label is measured so that its right edge lands
        // 10 px short of the view's width.
        canvas.drawText(durationStart, 0f, textHeight * 1.5f, textPaint)
        val startX = width - 10f
        val rect = Rect()
        textPaint.getTextBounds(durationEnd, 0, durationEnd.length, rect)
        canvas.drawText(durationEnd, startX - rect.width(), textHeight * 1.5f, textPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Wrap-content or unspecified height fits two thumbs; an exact height is kept
        var viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            // 6 px plus two thumb heights: if the density factor is 2, a 40 px thumb gives 6 + 80
            // = 86 px.
            viewHeight = Math.round(6 + 2 * thumbHeight)
        }
        // The width is always the spec size, whatever its mode.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            viewHeight
        )
        // Resets the working positions and sets the track to the measured width less one thumb,
        // the same value onDraw computes.
        startPixel = 0f
        endPixel = MeasureSpec.getSize(widthMeasureSpec) - thumbWidth
        trackWidth = MeasureSpec.getSize(widthMeasureSpec) - thumbWidth
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Recomputed on every event, so it follows the latest trackWidth and maxValue.
        stepSize = trackWidth * 10000 / maxValue
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // The start thumb is checked first, so it wins wherever both touch bands overlap: with
            // the start at 0 and the end at 100 px, a touch at 120 px grabs the start.
            if (startRegion.contains(
                    event.x.toInt(),
                    event.y.toInt()
                ) || (startThumbX - touchSlop <= event.x && event.x <= startThumbX + touchSlop)
            ) {
                draggingStart = true
                draggingEnd = false
            } else if (endRegion.contains(
                    event.x.toInt(),
                    event.y.toInt()
                ) || (endThumbX - touchSlop <= event.x && event.x <= endThumbX + touchSlop)
            ) {
                draggingStart = false
                draggingEnd = true
            } else {
                // A touch away from both thumbs grabs neither thumb, but the event is still
                // consumed below.
                draggingStart = false
                draggingEnd = false
            }
        } else if (event?.action == MotionEvent.ACTION_UP) {
            // The listener must be a SliderChangeAdapter. Any other type throws ClassCastException here.
            if (draggingStart) {
                val listener = changeListener
                // With no listener, a drag only moves the thumb and nothing is stored.
                if (listener != null) {
                    // Store the new range on the music item and move playback to its start
                    val sliderAdapter = listener as SliderChangeAdapter
                    val owner = sliderAdapter.binding
                    val newStartOffset = owner.sliderStartEnd.getStartOffset()
                    val music = sliderAdapter.music
                    music.startOffset = newStartOffset
                    music.length = owner.sliderStartEnd.length.toLong()
                    val callback = sliderAdapter.musicAdapter.callback
                    val musicStart = music.startOffset
                    val musicLength = music.length.toInt()
                    val activity = callback.activity
                    val player = activity.musicPlayer
                    // Playback moves to the new start, and the player is given the new length.
                    player.seekTo(musicStart)
                    activity.musicPlayer.setLength(musicLength)
                    DebugLog.log("length = $musicLength")
                }
            } else if (draggingEnd) {
                val listener = changeListener
                if (listener != null) {
                    // Store the new length on the music item and on the player
                    val sliderAdapter = listener as SliderChangeAdapter
                    // Only the length changes when the end moves; the start offset and the
                    // playback position stay as they were.
                    val newLength = sliderAdapter.binding.sliderStartEnd.length.toLong()
                    val music = sliderAdapter.music
                    music.length = newLength
                    val callback = sliderAdapter.musicAdapter.callback
                    val musicLength = music.length.toInt()
                    callback.activity.musicPlayer.setLength(musicLength)
                    DebugLog.log("length = $musicLength")
                }
            }

            // With both flags cleared, later ACTION_MOVE events are ignored until the next
            // ACTION_DOWN.
            draggingStart = false
            draggingEnd = false
        }

        if (draggingStart) {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                val value = event.x
                stepSize = 10000 * trackWidth / maxValue
                // Positions are in track pixels, where 0 is a thumb at the left end of the track.
                // event.x is taken unchanged as the thumb's new left edge.
                startPixel = startPercent * trackWidth / 100
                endPixel = endPercent * trackWidth / 100

                var nextX = value
                if (nextX <= 0) {
                    nextX = 0f
                }
                // The start is clamped to [0, end - stepSize]. For example, an end at 600 px with
                // stepSize 50 caps the start at 550 px. A gap wider than the end keeps it at 0.
                if (nextX >= endPixel - stepSize) {
                    nextX = maxOf(0f, endPixel - stepSize)
                }

                startPixel = nextX
                // Back to a percent: 150 px on a 600 px track gives 25.
                startPercent = startPixel * 100 / trackWidth
                invalidate()
            }
        } else if (draggingEnd) {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                val value = event.x
                stepSize = 10000 * trackWidth / maxValue
                startPixel = startPercent * trackWidth / 100
                endPixel = endPercent * trackWidth / 100

                var nextX = value
                // The lower bound is applied first: with the start at 150 px and stepSize 50, the
                // end stays at 200 px or more.
                if (nextX <= startPixel + stepSize) {
                    nextX = startPixel + stepSize
                }
                // The upper bound is the width less one thumb, the same value onMeasure gives
                // trackWidth, so endPercent tops out at 100. If start plus stepSize lies beyond
                // it, this bound wins.
                if (nextX >= width - thumbWidth) {
                    nextX = width - thumbWidth
                }

                endPixel = nextX
                endPercent = endPixel * 100 / trackWidth
                invalidate()
            }
        }

        // Called for every event, whether or not a thumb is held, so an enclosing parent does not
        // take over the gesture. Returning true keeps the rest of the gesture coming to this view.
        parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    fun setMaxValue(maxValue: Long) {
        // toInt() keeps only the low 32 bits, so values above Int.MAX_VALUE wrap. The thumbs keep
        // their percentages, so the redraw maps them to new offsets and labels.
        this.maxValue = maxValue.toInt()
        invalidate()
    }

    fun setOnChangeListener(onChangeListener: SliderChangeListener) {
        // The listener is read only on ACTION_UP, when a drag ends.
        this.changeListener = onChangeListener
    }
}
