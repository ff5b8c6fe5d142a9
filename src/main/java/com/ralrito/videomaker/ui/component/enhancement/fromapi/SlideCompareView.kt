package com.ralrito.videomaker.ui.component.enhancement.fromapi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import databinding.ViewSlideCompareBinding

/**
 * The enhance screen's before/after slider: the original left of the handle, the enhanced image
 * right of it. Dragging moves the handle while it is shown.
 */
class SlideCompareView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewSlideCompareBinding.inflate(LayoutInflater.from(context), this)
    private var split = 0.5f

    fun getBinding() = binding

    /** The photo on both sides, until the enhanced one comes. */
    fun setUpSlideCompare(bitmap: Bitmap) {
        binding.ivBefore.setImageBitmap(bitmap)
        binding.ivAfter.setImageBitmap(bitmap)
    }

    /** The enhanced photo on the after side. */
    fun setAfter(bitmap: Bitmap) {
        binding.ivAfter.setImageBitmap(bitmap)
    }

    /** Puts the handle back in the middle. */
    fun resetHandle() {
        split = 0.5f
        placeHandle()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!binding.compareHandle.isVisible || width == 0) return false
        split = (event.x / width).coerceIn(0f, 1f)
        placeHandle()
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        placeHandle()
    }

    private fun placeHandle() {
        val x = (width * split).toInt()
        binding.ivAfter.clipBounds = Rect(x, 0, width, height)
        binding.compareHandle.translationX = x - binding.compareHandle.width / 2f
    }
}
