/*
 * Draws a horizontal picker for the values 1 to 10 and lets the user choose one by touch. onDraw
 * paints a track, ten evenly spaced dots with number labels near the top edge, and a larger circle
 * with white text at the current value. Touch down and move map the finger's x to the nearest
 * slot, update currentDuration, report the change through durationListener.onChange and redraw.
 * Lifting the finger reports the final value through onRelease. setCurrentDuration sets the value
 * from code without calling the listener.
 */
package com.ralrito.videomaker.ui.component.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.ralrito.videomaker.util.DisplayUtils
import com.ralrito.videomaker.R

import kotlin.math.roundToInt

import x3.DurationListener

class SeekBarDurationCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val inactivePaint = Paint()
    private val activePaint = Paint()
    private val selectedTextPaint = Paint()
    private var currentDuration = 3 // Default duration
    /**
     * Scratch rectangle for text measurement, shared by onDraw and drawDurationLabel so no Rect is
     * allocated on each draw.
     */
    private val bounds = Rect()
    var durationListener: DurationListener? = null

    // Dimensions
    private var labelTextSize = DisplayUtils.getDensity(context) * 12f
    private var selectedTextSize = DisplayUtils.getDensity(context) * 14f
    private var trackHeight = DisplayUtils.getDensity(context) * 2f // Thickness of track
    private var dotRadius = DisplayUtils.getDensity(context) * 10f / 2
    private var selectedRadius = DisplayUtils.getDensity(context) * 20f / 2

    init {
        val inactiveColor = Color.parseColor("#BEBEBE")
        val activeColor = Color.parseColor("#2B9FF9")

        inactivePaint.color = inactiveColor
        inactivePaint.isAntiAlias = true
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.textSize = labelTextSize
        inactivePaint.typeface = ResourcesCompat.getFont(context, R.font.font_medium)

        activePaint.color = activeColor
        activePaint.isAntiAlias = true
        activePaint.style = Paint.Style.FILL
        activePaint.textSize = labelTextSize
        activePaint.typeface = ResourcesCompat.getFont(context, R.font.font_medium)

        selectedTextPaint.color = Color.WHITE
        selectedTextPaint.isAntiAlias = true
        selectedTextPaint.style = Paint.Style.FILL
        selectedTextPaint.textSize = selectedTextSize
        selectedTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_medium)
    }

    override fun onDraw(canvas: Canvas) {
        val height = height.toFloat()
        val width = width.toFloat()
        // Each of the ten slots is step wide, and each dot sits in the middle of its slot; with
        // width 500, step is 50 and the centers fall at 25, 75, and so on up to 475.
        val step = width / 10 // 10 positions, one step each

        // Draw connecting track (horizontal line) - full width inactive
        canvas.drawRect(
            0f, height / 2 - trackHeight / 2, width, height / 2 + trackHeight / 2, inactivePaint
        )

        // Draw active track (horizontal line) - active portion based on currentDuration
        val activeEnd = if (currentDuration == 10) {
            // At 10 the active track runs to the right edge rather than stopping at the last dot
            // center.
            width // Full active track
        } else {
            // Otherwise the active track ends at the selected dot's center; with width 500 and
            // duration 3 this is 25 + 50 * 2 = 125.
            step / 2 + step * (currentDuration - 1)
        }
        canvas.drawRect(
            0f, height / 2 - trackHeight / 2, activeEnd, height / 2 + trackHeight / 2, activePaint
        )

        // Set static positions for dots and text
        val startX = step / 2

        // Draw dots and texts for positions before currentDuration
        for (i in 1 until currentDuration) {
            val centerX = startX + step * (i - 1)
            canvas.drawCircle(centerX, height / 2, dotRadius, activePaint)
            drawDurationLabel(canvas, i, activePaint)
        }

        // Draw selected circle for currentDuration
        val selectedCenterX = startX + step * (currentDuration - 1)
        // The selected slot gets no small label; its number is drawn inside this circle at the end
        // of onDraw, so it is painted on top.
        canvas.drawCircle(selectedCenterX, height / 2, selectedRadius, activePaint)

        // Draw dots and texts for positions after currentDuration
        for (i in currentDuration + 1..10) {
            val centerX = startX + step * (i - 1)
            canvas.drawCircle(centerX, height / 2, dotRadius, inactivePaint)
            drawDurationLabel(canvas, i, inactivePaint)
        }

        // Draw text for the selected position
        val selectedText = currentDuration.toString()
        // The measured bounds center the number on the circle: x is moved left by half the text
        // width, and the baseline sits half the text height below the middle.
        selectedTextPaint.getTextBounds(selectedText, 0, selectedText.length, bounds)
        canvas.drawText(
            selectedText, selectedCenterX - bounds.width() / 2f - 2f, // Shifted 2px left
            height / 2 + bounds.height() / 2f, selectedTextPaint
        )
    }

    private fun drawDurationLabel(canvas: Canvas?, i: Int, paint: Paint) {
        // width / 20 equals onDraw's step / 2, so each label's x lines up with its dot's center.
        // The label's y is its own text height plus 4, which places it near the top of the view.
        val startX = width / 20f
        val step = width / 10f
        val centerX = step * (i - 1)

        val txt = i.toString()
        paint.getTextBounds(txt, 0, txt.length, bounds)

        // Calculate X so the text is horizontally centered on the point
        val textX = startX + centerX - bounds.width() / 2f - 2f

        canvas?.drawText(
            i.toString(), textX, bounds.height() + 4f, paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calculate required height based on text size and padding
        val desiredHeight = (labelTextSize + dotRadius + selectedRadius + 12f + 4f).roundToInt()

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Only EXACTLY keeps the height given by the parent.
        val finalHeight = if (heightMode != MeasureSpec.EXACTLY) {
            desiredHeight // Use desired height if wrap_content or unspecified
        } else {
            heightSize
        }

        // The width is always the spec's size, whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalHeight)
    }

    /**
     * Returns true for every event so that later moves and the release still arrive here. Other
     * actions, such as cancel, change nothing, and a null event does nothing.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            setDurationFromX(event.x)
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            setDurationFromX(event.x)
        } else if (event?.action == MotionEvent.ACTION_UP) {
            durationListener?.onRelease?.invoke(currentDuration)
        }
        return true
    }

    private fun setDurationFromX(x: Float) {
        val width = width.toFloat()
        val step = width / 10

        val startX = step / 2
        val normalizedX = x - startX

        // With width 500 (step 50), x = 140 gives 115 / 50 = 2.3, which rounds to 2, so the value
        // is 3. Touches past either end are clamped to 1 or 10.
        val newDuration = ((normalizedX / step).roundToInt() + 1).coerceIn(1, 10)

        // onChange fires only when the slot changes, not on every move event inside the same slot.
        if (newDuration != currentDuration) {
            durationListener?.onChange?.invoke(newDuration)
        }
        currentDuration = newDuration
        invalidate()
    }

    /**
     * Unlike a touch, this does not notify durationListener, and it redraws only when the value
     * differs.
     */
    fun setCurrentDuration(newDuration: Int) {
        if (currentDuration != newDuration) {
            currentDuration = newDuration
            invalidate()
        }
    }

}
