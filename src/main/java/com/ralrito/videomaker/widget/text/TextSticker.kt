/*
 * Draws a text sticker in layers from its StickerState and measures it the same way. Each width,
 * height or draw call builds a new TextPaint and StaticLayout from the current state, so changes
 * to the state show on the next draw with no further call. Only the typeface is kept between
 * calls, keyed by the font path. draw paints the label first, then the outline and the fill
 * through the one layout.
 */
package com.ralrito.videomaker.widget.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.ColorUtils

/**
 * A text on the template, drawn as its [state] says: the label's colour behind it, the border
 * (the text's outline), then the text itself at its opacity, with its shadow.
 */
class TextSticker(private val context: Context, var state: StickerState) : Sticker() {

    /**
     * The size includes PADDING on every side, so the label box is 24 pixels larger than the text
     * in each direction.
     */
    override val width get() = layout(paint()).width + 2 * PADDING
    override val height get() = layout(paint()).height + 2 * PADDING

    private fun paint() = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = state.textSize
        letterSpacing = state.letterSpacing
        isFakeBoldText = state.isBold
        typeface = typeface()
    }

    private var fontPath = ""
    private var typeface: Typeface? = null

    /** The state's font, loaded again only when it changes. */
    private fun typeface(): Typeface? {
        if (state.fontPath != fontPath) {
            fontPath = state.fontPath
            typeface = if (fontPath.isEmpty()) null else Typeface.createFromAsset(context.assets, "fonts/$fontPath")
        }
        return typeface
    }

    private fun layout(paint: TextPaint): StaticLayout {
        // Wraps at the widest line's measured width plus one pixel, so truncating the float never
        // makes the widest line wrap; for lines measuring 80.6 and 120.3 the width is 121.
        val width = state.text.lines().maxOf { paint.measureText(it) }.toInt() + 1
        return StaticLayout.Builder.obtain(state.text, 0, state.text.length, paint, width)
            .setAlignment(state.alignment)
            .setLineSpacing(state.lineSpacing, 1f)
            .setIncludePad(false)
            .build()
    }

    override fun draw(canvas: Canvas) {
        val paint = paint()
        val layout = layout(paint)
        canvas.save()
        canvas.translate(x, y)
        canvas.drawRect(0f, 0f, width, height, Paint().apply { color = state.backgroundColor })
        canvas.translate(PADDING, PADDING)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = state.strokeWidth
        paint.color = state.strokeColor
        layout.draw(canvas)
        paint.style = Paint.Style.FILL
        // Opacity scales the colour's own alpha: alpha 255 at opacity 50 gives 127, by integer
        // division.
        paint.color = ColorUtils.setAlphaComponent(state.textColor, Color.alpha(state.textColor) * state.opacity / 100)
        if (state.shadowRadius > 0) paint.setShadowLayer(state.shadowRadius, state.shadowDx, state.shadowDy, state.shadowColor)
        layout.draw(canvas)
        canvas.restore()
        if (isSelected) {
            canvas.drawRect(x, y, x + width, y + height, Paint().apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = SELECTED })
        }
    }

    companion object {
        private const val PADDING = 12f
        private const val SELECTED = 0xFF3786FB.toInt()
    }
}
