/*
 * Lets one finger reach the child view, and turns two-finger gestures into scaling and panning of
 * the first child through its scale and translation properties. Interception starts once a second
 * pointer is down. From then on the detector gets the events and reports the start and end of each
 * zoom to the listener.
 */
package com.renrelin.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Holds the edit view: one finger goes on to it (drawing), two fingers zoom and move it.
 */
class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ZoomLayoutGestureListener {
        fun onZoomStart()
        fun onZoomEnd()
    }

    private var listener: ZoomLayoutGestureListener? = null
    private var scale = 1f
    private var lastFocusX = 0f
    private var lastFocusY = 0f

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            listener?.onZoomStart()
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val child = getChildAt(0) ?: return false
            // The scale accumulates across gestures and stays within 1 to 5: at 4, a factor of 1.5
            // gives 5, not 6.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 5f)
            child.scaleX = scale
            child.scaleY = scale
            // Panning follows the focus point's move since the last event, so the content moves
            // with the fingers.
            child.translationX += detector.focusX - lastFocusX
            child.translationY += detector.focusY - lastFocusY
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            listener?.onZoomEnd()
        }
    })

    fun setZoomLayoutGestureListener(listener: ZoomLayoutGestureListener) {
        this.listener = listener
    }

    /**
     * Once this returns true, the child receives ACTION_CANCEL, which ends any stroke the first
     * finger began.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.pointerCount > 1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
