/*
 * Stand-in for uCrop's crop screen (see UCrop.kt): the image with a crop frame whose corners the
 * finger drags; Crop writes the framed part to the destination Uri as PNG and answers RESULT_OK.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import kotlin.math.hypot

class UCropActivity : Activity() {
    lateinit var cropView: CropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val bitmap = runCatching {
            contentResolver.openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!)!!.use(BitmapFactory::decodeStream)
        }.getOrNull()
        if (bitmap == null || output == null) return fail(IllegalArgumentException("no image to crop"))
        cropView = CropView(this, bitmap)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                text = "Crop"
                setOnClickListener { save(output) }
            })
        })
    }

    private fun save(output: Uri) = runCatching {
        // Writes PNG at full quality, while uCrop by default writes JPEG at quality 90.
        contentResolver.openOutputStream(output)!!.use { cropView.cropped().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.onSuccess {
        // Only the output Uri is returned, while uCrop's result also carries the crop's aspect
        // ratio, size and offset.
        setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        finish()
    }.onFailure { fail(it) }

    private fun fail(error: Throwable) {
        setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, error))
        finish()
    }

    /** The image fitted into the view, and the crop frame over it in the image's pixels. */
    class CropView(context: Context, private val bitmap: Bitmap) : View(context) {
        val frame = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }
        private var scale = 1f
        private var left = 0f
        private var top = 0f
        private var corner = -1

        fun cropped(): Bitmap = Bitmap.createBitmap(
            bitmap, frame.left.toInt(), frame.top.toInt(),
            frame.width().toInt().coerceAtLeast(1), frame.height().toInt().coerceAtLeast(1)
        )

        override fun onDraw(canvas: Canvas) {
            scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            left = (width - bitmap.width * scale) / 2
            top = (height - bitmap.height * scale) / 2
            canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), null)
            canvas.drawRect(left + frame.left * scale, top + frame.top * scale, left + frame.right * scale, top + frame.bottom * scale, paint)
        }

        /**
         * Only the frame's corners move here, while uCrop by default keeps the frame's ratio fixed
         * and lets the image be panned, pinched and rotated under it.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = ((event.x - left) / scale).coerceIn(0f, bitmap.width.toFloat())
            val y = ((event.y - top) / scale).coerceIn(0f, bitmap.height.toFloat())
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val corners = listOf(frame.left to frame.top, frame.right to frame.top, frame.left to frame.bottom, frame.right to frame.bottom)
                corner = corners.indices.minByOrNull { hypot(corners[it].first - x, corners[it].second - y) }!!
            }
            if (corner % 2 == 0) frame.left = minOf(x, frame.right - 1) else frame.right = maxOf(x, frame.left + 1)
            if (corner < 2) frame.top = minOf(y, frame.bottom - 1) else frame.bottom = maxOf(y, frame.top + 1)
            invalidate()
            return true
        }
    }
}
