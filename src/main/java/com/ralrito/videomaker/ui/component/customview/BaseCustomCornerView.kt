/*
 * Draws a filled rounded rectangle with a soft shadow, using a fill colour, corner radius and
 * bottom-shadow flag read once from the CornerView style attributes at construction. Each onDraw
 * rebuilds the rounded path from the current width and height and fills it with the shared paint.
 */
package com.ralrito.videomaker.ui.component.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.ralrito.videomaker.util.DisplayUtils
import com.ralrito.videomaker.R

class BaseCustomCornerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var cornerRadius: Float = 0f
    var color: Int = Color.WHITE
    val paint: Paint = Paint()
    var shadowAtBottom: Boolean= false
    var shadowRadius: Float = 0f

    init {
        // Attributes are read by position: 0 is the fill colour (gray if unset), 1 the corner
        // radius in pixels (0 if unset), 2 the bottom-shadow flag.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerView)
        cornerRadius = typedArray.getDimension(1, 0f)
        color = typedArray.getColor(0, Color.GRAY)
        shadowAtBottom = typedArray.getBoolean(2,false)
        typedArray.recycle()
        shadowRadius = (DisplayUtils.getDensity(context) * 3).toFloat() // Shadow blur radius, three times the scale factor
        paint.setShadowLayer(shadowRadius, 1f, 1f, Color.parseColor("#e5e5e5"))
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // The paint takes the colour only here, so assigning the color property later does not
        // change what is drawn.
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(getClipPath(), paint)
    }


    private fun getClipPath(): Path {
        val path = Path()
        path.reset()
        val offset = shadowRadius // Adjust for shadow offset
        // The shadow is inset from the bottom only, or from all sides: at density 2 the offset is
        // 6, so a 100x50 view gets the rect (0,0,100,44) in bottom mode or (6,6,94,44) otherwise.
        if (shadowAtBottom) {
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height - offset),
                cornerRadius, cornerRadius, Path.Direction.CW
            )
        } else {
            path.addRoundRect(
                RectF(offset, offset, width - offset, height - offset),
                cornerRadius, cornerRadius, Path.Direction.CW
            )
        }
        path.close()
        return path
    }
}
