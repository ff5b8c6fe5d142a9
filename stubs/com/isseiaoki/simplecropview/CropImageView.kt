/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): an image
 * view with a crop frame of the chosen ratio, centred and as large as the image allows (the user
 * cannot drag it here) and drawn over the image; it rotates the image and crops it to that frame.
 */
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class CropMode(val ratioX: Int, val ratioY: Int) {
        FIT_IMAGE(0, 0), RATIO_4_3(4, 3), RATIO_3_4(3, 4), SQUARE(1, 1), RATIO_16_9(16, 9),
        RATIO_9_16(9, 16), FREE(0, 0), CUSTOM(0, 0), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1)
    }

    enum class RotateDegrees(val value: Int) { ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90) }

    private var source: Bitmap? = null
    private var mode = CropMode.FREE
    private var customX = 1
    private var customY = 1
    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val border = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        super.setImageBitmap(bm)
    }

    fun getImageBitmap(): Bitmap? = source

    fun setCropMode(mode: CropMode) {
        this.mode = mode
        invalidate()
    }

    fun setCustomRatio(ratioX: Int, ratioY: Int) {
        customX = ratioX
        customY = ratioY
        mode = CropMode.CUSTOM
        invalidate()
    }

    fun rotateImage(degrees: RotateDegrees) {
        val bitmap = source ?: return
        val matrix = Matrix().apply { postRotate(degrees.value.toFloat()) }
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
    }

    /** The frame: the part of the image, in its pixels, that the crop keeps. */
    private fun frame(bitmap: Bitmap): Rect {
        val (ratioX, ratioY) = when (mode) {
            CropMode.FIT_IMAGE, CropMode.FREE -> bitmap.width to bitmap.height
            CropMode.CUSTOM -> customX to customY
            else -> mode.ratioX to mode.ratioY
        }
        var width = bitmap.width
        var height = width * ratioY / ratioX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * ratioX / ratioY
        }
        val left = (bitmap.width - width) / 2
        val top = (bitmap.height - height) / 2
        return Rect(left, top, left + width, top + height)
    }

    /** The frame over the image: the image around it dimmed, its edge (a circle in the circle modes) in white. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = source ?: return
        val toView = Matrix(imageMatrix).apply { postTranslate(paddingLeft.toFloat(), paddingTop.toFloat()) }
        val image = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()).also { toView.mapRect(it) }
        val frame = RectF(frame(bitmap)).also { toView.mapRect(it) }
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(image, Path.Direction.CW)
            if (mode == CropMode.CIRCLE) addOval(frame, Path.Direction.CW) else addRect(frame, Path.Direction.CW)
        }
        canvas.drawPath(outside, dim)
        if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) canvas.drawOval(frame, border)
        else canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, border)
    }

    /** The image inside the frame; in CIRCLE mode the corners outside the circle are transparent. */
    fun getCroppedBitmap(): Bitmap? {
        val bitmap = source ?: return null
        val frame = frame(bitmap)
        val width = frame.width()
        val height = frame.height()
        val cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, width, height)
        if (mode != CropMode.CIRCLE) return cropped
        val circle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(cropped, 0f, 0f, paint)
        return circle
    }
}
