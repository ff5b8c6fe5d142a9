package com.ralrito.videomaker.widget.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The template being edited: its background, the user's photo in the photo's place, and the
 * stickers on top, all in the template's own pixels and shown scaled to fit the view. A touch picks
 * the topmost sticker under it (onStickerListener hears of it) and a drag moves it.
 */
class StickerViewCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnStickerListener {
        fun onStickerClicked(sticker: Sticker?)
    }

    var onStickerListener: OnStickerListener? = null
    var needRedraw = false
    val stickers = ArrayList<Sticker>()
    var handlingSticker: Sticker? = null
        private set

    private var background: Bitmap? = null
    private var templateWidth = 0
    private var templateHeight = 0
    var photoFrame = RectF()
    var photo: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    private var lastX = 0f
    private var lastY = 0f

    fun setTemplate(background: Bitmap, width: Int, height: Int) {
        this.background = background
        templateWidth = width
        templateHeight = height
        photoFrame = RectF(0f, 0f, width.toFloat(), height.toFloat())
        stickers.clear()
        invalidate()
    }

    fun addSticker(sticker: Sticker) {
        stickers.add(sticker)
        invalidate()
    }

    fun setHandlingSticker(sticker: Sticker?) {
        stickers.forEach { it.isSelected = it === sticker }
        handlingSticker = sticker
    }

    private fun drawTemplate(canvas: Canvas) {
        val background = background ?: return
        photo?.let { photo ->
            // the photo fills its place, centred and cropped
            val scale = maxOf(photoFrame.width() / photo.width, photoFrame.height() / photo.height)
            canvas.save()
            canvas.clipRect(photoFrame)
            canvas.translate(photoFrame.centerX() - photo.width * scale / 2, photoFrame.centerY() - photo.height * scale / 2)
            canvas.scale(scale, scale)
            canvas.drawBitmap(photo, 0f, 0f, null)
            canvas.restore()
        }
        canvas.drawBitmap(background, null, RectF(0f, 0f, templateWidth.toFloat(), templateHeight.toFloat()), null)
        stickers.forEach { it.draw(canvas) }
    }

    /** The template's pixels to the view's: fitted and centred. */
    private fun toView() = Matrix().apply {
        val scale = minOf(width.toFloat() / templateWidth, height.toFloat() / templateHeight)
        setScale(scale, scale)
        postTranslate((width - templateWidth * scale) / 2, (height - templateHeight * scale) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        if (templateWidth == 0 || width == 0) return
        canvas.save()
        canvas.concat(toView())
        drawTemplate(canvas)
        canvas.restore()
        needRedraw = false
    }

    /** The template as edited, at its own size, without the selection's frame; null before it is shown. */
    fun createBitmap(): Bitmap? {
        if (templateWidth == 0) return null
        setHandlingSticker(null)
        val bitmap = Bitmap.createBitmap(templateWidth, templateHeight, Bitmap.Config.ARGB_8888)
        drawTemplate(Canvas(bitmap))
        return bitmap
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = floatArrayOf(event.x, event.y)
        if (templateWidth == 0) return false
        Matrix().apply { toView().invert(this) }.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setHandlingSticker(stickers.lastOrNull { it.contains(point[0], point[1]) })
                onStickerListener?.onStickerClicked(handlingSticker)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> handlingSticker?.let {
                it.x += point[0] - lastX
                it.y += point[1] - lastY
                invalidate()
            }
        }
        lastX = point[0]
        lastY = point[1]
        return true
    }
}
