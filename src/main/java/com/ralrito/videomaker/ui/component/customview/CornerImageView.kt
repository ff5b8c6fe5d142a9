/*
 * Clips the image view's drawing to a rounded rectangle, so the image is shown with rounded
 * corners.
 */
package com.ralrito.videomaker.ui.component.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.ralrito.videomaker.util.DisplayUtils

class CornerImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    val cornerRadiusDp = 6f

    private fun getClipPath(): Path {
        // Converts 6 dp to pixels; at density 3 the radius is 18 px.
        val radius = DisplayUtils.getDensity(context) * cornerRadiusDp
        val path = Path()
        path.reset()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius, radius, Path.Direction.CW
        )
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must be set before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(getClipPath())
        super.onDraw(canvas)
    }
}
